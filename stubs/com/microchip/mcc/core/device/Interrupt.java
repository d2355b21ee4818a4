/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.device;

/** An interrupt of the device; getEnable() is the C name of its enable bit. */
public class Interrupt {

    private final String enable;

    public Interrupt(String enable) {
        this.enable = enable;
    }

    public String getEnable() {
        return enable;
    }

    @Override
    public String toString() {
        return enable;
    }
}
