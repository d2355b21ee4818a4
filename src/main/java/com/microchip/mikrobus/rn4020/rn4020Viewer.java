package com.microchip.mikrobus.rn4020;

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
 * Puts this module's FXML pin UI on top of the shared click background.
 */
public class rn4020Viewer extends BaseViewer {

    /**
     * The RN4020 viewer FXML file URL within the jar.
     */
    private static final URL fxmlResourceURL
            = rn4020Viewer.class.getResource("rn4020Viewer.fxml");

    /**
     * Create a new instance of the viewer.
     *
     * @param module the module to show.
     * @param cl the class loader to load the FXML file
     * @return the new viewer
     */
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        // As we are extending MIKROBASE we need to call the super
        // as this will create the Click background on which we can
        // install our FXML that will add the pin mapper.
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module,
                cl);

        // Create the new viewer
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);

        // Need to attach the FXML UI to the click background
        Node n = mv.getRootNode();
        // The FXML root has to be placed inside the base viewer's clickPane to be shown on the
        // click background.
        baseViewer.clickPane.getChildren().add(n);

        // Connect the new UI to the link model
        mv.bind(module);

        // Add it to the pane's anchor with 0 offset
        AnchorPane.setTopAnchor(n, 0.0);
        // The anchors are all 0, so the node is stretched to all four edges of an AnchorPane
        // parent.
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);

        // Finally return the new viewer
        return baseViewer;
    }

    /**
     * Setup hook for the UI; currently does nothing.
     */
    public void initialiseView() {
    }
}
