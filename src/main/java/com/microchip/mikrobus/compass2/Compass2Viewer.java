/*
 * Builds the compass click's editor view by loading its own FXML layout and nesting it inside the
 * shared base viewer's click pane. The base viewer is what gets returned, so callers see the
 * common controls with this click's panel embedded.
 */
package com.microchip.mikrobus.compass2;

import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;

public class Compass2Viewer extends BaseViewer {

    /**
     * Resolved once when the class loads, and null if the FXML file is not beside this class.
     */
    private static final URL fxmlResourceURL = Compass2Viewer.class.getResource("Compass2Viewer.fxml");

    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);
        mv.bind(module);
        // Anchoring all four edges at zero lets an AnchorPane parent stretch the panel to fill its
        // area as it resizes.
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);
        return baseViewer;
    }
}
