/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a viewer control that is bound to the custom key of this name. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MCCCustomToken {
    String value();
}
