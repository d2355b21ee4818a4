/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pinManager;

/** The direction of a pin function. */
public enum FunctionDirection {
    INPUT("input"), OUTPUT("output"), INOUT("in/out");

    private final String text;

    FunctionDirection(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
