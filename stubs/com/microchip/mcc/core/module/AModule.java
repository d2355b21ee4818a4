/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.module;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;

/** A module whose controller is made from its controllerClass, and whose screen, once opened, is its viewer. */
public abstract class AModule implements IModule {

    protected String group = "";
    protected Class<? extends IModuleController> controllerClass;
    protected Class<? extends IModuleViewer> viewerClass;

    private IModuleController controller;
    private IModuleViewer viewer;

    public Class<? extends IModuleViewer> getViewerClass() {
        return viewerClass;
    }

    @Override
    public IModuleController getController() {
        if (controller == null && controllerClass != null) {
            try {
                controller = controllerClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException("Cannot create the controller of " + getName(), ex);
            }
        }
        return controller;
    }

    @Override
    public IModuleViewer getViewer() {
        return viewer;
    }

    public void setViewer(IModuleViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public String toString() {
        return getName();
    }
}
