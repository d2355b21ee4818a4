/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.moduleViewer;

import com.microchip.mcc.core.module.IModule;

import javafx.scene.Node;

/** A module's screen. */
public interface IModuleViewer {
    void bind(IModule module);

    Node getRootNode();
}
