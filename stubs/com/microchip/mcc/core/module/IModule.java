/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.module;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;

/** A module MCC can add to a project. */
public interface IModule {
    String getName();

    boolean supports(DeviceDescription device);

    IModuleController getController();

    IModuleViewer getViewer();
}
