/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pinManager;

/** The kind of a pin function. */
public enum FunctionType {
    ANALOG("analog"), DIGITAL("digital");

    private final String text;

    FunctionType(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
