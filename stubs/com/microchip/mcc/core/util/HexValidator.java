/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.util;

import java.math.BigInteger;

/** Accepts a hexadecimal number (0x prefix optional) that fits in the given number of bits. */
public class HexValidator implements Validator {

    private final int bits;

    public HexValidator(int bits) {
        this.bits = bits;
    }

    @Override
    public boolean isValid(String text) {
        String digits = text.trim().replaceFirst("^0[xX]", "");
        if (!digits.matches("[0-9a-fA-F]+")) {
            return false;
        }
        return new BigInteger(digits, 16).bitLength() <= bits;
    }
}
