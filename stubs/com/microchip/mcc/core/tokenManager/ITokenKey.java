/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.tokenManager;

/** A key of the project's token store. */
public interface ITokenKey {
    String getName();
}
