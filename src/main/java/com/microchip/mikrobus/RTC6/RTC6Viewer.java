/*
 * Builds the RTC6 settings view by nesting the click's own FXML layout inside the shared MIKROBASE
 * viewer. The caller gets back the base viewer with the click's controls inside it, not the nested
 * view.
 */
package com.microchip.mikrobus.RTC6;

import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;

public class RTC6Viewer extends BaseViewer {

    /**
     * Resolved once, relative to this class's package, when the class is loaded.
     */
    private static final URL fxmlResourceURL = RTC6Viewer.class.getResource("RTC6Viewer.fxml");

    // Loads the click's own FXML layout into the pane of the shared MIKROBASE viewer and returns that viewer.
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);
        mv.bind(module);

        // Zero anchors on all four sides stretch the node to fill its parent when that parent is
        // an AnchorPane.
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);

        return baseViewer;
    }

    public RTC6Viewer() {
    }

    public void initialiseView() {
    }
}
