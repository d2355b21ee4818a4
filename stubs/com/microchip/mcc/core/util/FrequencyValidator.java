/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.util;

/** Accepts a frequency: a positive number with an optional Hz, kHz or MHz unit. */
public class FrequencyValidator implements Validator {

    @Override
    public boolean isValid(String text) {
        return text.trim().matches("(?i)\\d+(\\.\\d+)?\\s*(hz|khz|mhz)?") && !text.trim().matches("0+(\\.0+)?\\D*");
    }
}
