/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.util;

/** Accepts a percentage from 0 to 100, with or without a % sign. */
public class PercentageValidator implements Validator {

    @Override
    public boolean isValid(String text) {
        return new FloatValidator(java.math.BigDecimal.ZERO, java.math.BigDecimal.valueOf(100)).isValid(text.trim().replaceFirst("%$", ""));
    }
}
