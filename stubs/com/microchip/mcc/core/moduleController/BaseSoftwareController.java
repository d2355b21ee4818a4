/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.moduleController;

/** The controller of a software (non-peripheral) module. */
public abstract class BaseSoftwareController extends AModuleController {
}
