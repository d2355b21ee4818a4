/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.util;

/** Casts published data to the class a subscriber asks for. */
public final class CastUtils {

    private CastUtils() {
    }

    /** Returns the object as the given class, or null when it is not one. */
    public static <T> T convertObject(Object object, Class<? extends T> type) {
        if (type.isInstance(object)) {
            return type.cast(object);
        }
        return null;
    }
}
