/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.library;

import java.io.File;

/** A library of modules; its file is named after its class, and so is its string form. */
public abstract class PeripheralLibrary implements ILibrary {

    @Override
    public File getLibraryFile() {
        return new File(getClass().getSimpleName() + ".jar");
    }

    @Override
    public String toString() {
        return getClass().getName();
    }
}
