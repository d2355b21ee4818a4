/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.util;

/** Checks the text of a field before it reaches its token. */
public interface Validator {
    boolean isValid(String text);
}
