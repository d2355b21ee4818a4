/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.library;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.module.IModule;

import java.io.File;
import java.util.Collection;

/** A library of modules MCC loads. */
public interface ILibrary {
    Collection<IModule> getModules(DeviceDescription device);

    File getLibraryFile();
}
