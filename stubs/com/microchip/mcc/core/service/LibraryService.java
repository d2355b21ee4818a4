/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.service;

import com.microchip.mcc.core.library.ILibrary;
import com.microchip.mcc.core.module.IModule;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The libraries MCC has loaded. */
public class LibraryService {

    private final List<ILibrary> libraries = new ArrayList<>();

    public void addLibrary(ILibrary library) {
        libraries.add(library);
    }

    public List<ILibrary> getLibraries() {
        return libraries;
    }

    /** The file of the library that offers this module, or null. */
    public File getLibraryFile(IModule module) {
        for (ILibrary library : libraries) {
            for (IModule offered : library.getModules(ServiceFactory.getProjectService().getProject().getDevice().get())) {
                if (offered.getClass() == module.getClass() && offered.getName().equals(module.getName())) {
                    return library.getLibraryFile();
                }
            }
        }
        return null;
    }

    /** Forgets the libraries, as when a new project is opened. */
    public void clear() {
        libraries.clear();
    }
}
