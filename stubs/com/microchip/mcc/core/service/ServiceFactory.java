/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.service;

import com.microchip.mcc.core.pinManager.BasePinManagerController;

import java.util.Optional;

/** MCC's services. */
public final class ServiceFactory {

    private static final ProjectService PROJECT_SERVICE = new ProjectService();
    private static final ModuleService MODULE_SERVICE = new ModuleService();
    private static final LibraryService LIBRARY_SERVICE = new LibraryService();
    private static final TokenStoreService TOKEN_STORE_SERVICE = new TokenStoreService();

    private ServiceFactory() {
    }

    public static ProjectService getProjectService() {
        return PROJECT_SERVICE;
    }

    public static ModuleService getModuleService() {
        return MODULE_SERVICE;
    }

    public static LibraryService getLibraryService() {
        return LIBRARY_SERVICE;
    }

    public static TokenStoreService getTokenStoreService() {
        return TOKEN_STORE_SERVICE;
    }

    public static Optional<BasePinManagerController> getPinManagerService() {
        return PROJECT_SERVICE.getProject().getPinManagerController();
    }
}
