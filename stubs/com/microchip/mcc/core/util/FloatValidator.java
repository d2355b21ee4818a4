/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.util;

import java.math.BigDecimal;

/** Accepts a decimal number, within [min, max] when they are given. */
public class FloatValidator implements Validator {

    private final BigDecimal min;
    private final BigDecimal max;

    public FloatValidator() {
        this(null, null);
    }

    public FloatValidator(BigDecimal min, BigDecimal max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean isValid(String text) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            return (min == null || value.compareTo(min) >= 0) && (max == null || value.compareTo(max) <= 0);
        } catch (NumberFormatException ex) {
            return false;
        }
    }
}
