/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.service;

import java.util.logging.Level;
import java.util.logging.Logger;

/** MCC's log. */
public class BaseLoggingService {

    /** Logs on behalf of a source object or class. */
    public static final class Log {

        private Log() {
        }

        private static Logger logger(Object source) {
            Class<?> type = source instanceof Class ? (Class<?>) source : source.getClass();
            return Logger.getLogger(type.getName());
        }

        public static void Fine(Object source, String message) {
            logger(source).fine(message);
        }

        public static void Error(Object source, String message) {
            logger(source).severe(message);
        }

        public static void LogException(Object source, String message, Throwable ex) {
            logger(source).log(Level.SEVERE, message, ex);
        }
    }
}
