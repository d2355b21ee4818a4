/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a controller method that runs each time the custom key of this name is set. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MCCOnSetFunction {
    String custom();
}
