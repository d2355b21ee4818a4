package com.microchip.mikrobus.rn2483;

import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;

/**
 * This class controls the display of the module's visual settings.
 */
public class rn2483Viewer extends BaseViewer {

    /**
     * The file URL of the viewer's FXML document.
     */
    private static final URL fxmlResourceURL = rn2483Viewer.class.getResource("rn2483Viewer.fxml");

    /**
     * Gets a new instance of this viewer's class.
     *
     * @param module - the module to create a viewer instance for
     * @param cl - the class loader to use to create the viewer
     * @return A IModuleViewer instance
     */
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        // obtain the base MIKROBASE viewer, our view is placed inside its click pane
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);

        // The mv viewer will be used to bind our fxml control to the module
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);

        // Add the root node of our view to the base viewer's click pane
        Node n = mv.getRootNode();

        // The view goes inside the base viewer's clickPane, and is added there before bind runs.
        baseViewer.clickPane.getChildren().add(n);

        // Bind the view to the module
        mv.bind(module);

        // Zero anchors on all four sides make the view fill clickPane. These constraints only take
        // effect if clickPane is an AnchorPane.
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);

        // return the baseViewer that contains our view
        return baseViewer;
    }

    /**
     * Left empty; all setup happens in createViewer.
     */
    public void initialiseView() {
    }
}
