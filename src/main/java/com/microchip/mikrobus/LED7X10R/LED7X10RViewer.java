/*
 * Builds the LED7X10R view by creating the generic MIKROBASE viewer and loading this click's FXML
 * into that viewer's click pane. The base viewer is returned, so the generic controls stay and the
 * click-specific content sits inside them.
 */
package com.microchip.mikrobus.LED7X10R;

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
 * FXML Viewer class
 */

public class LED7X10RViewer extends BaseViewer{
    
    // The location of the FXML file that is associated with this viewer
    private static final URL fxmlResourceURL = LED7X10RViewer.class.getResource("LED7X10RViewer.fxml");
    
    /**
     * Create a viewer
     */
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        
         // The module must be a MIKROBASE, or this cast throws ClassCastException.
         MIKROBASEViewer baseViewer = (MIKROBASEViewer)MIKROBASEViewer.createViewer((MIKROBASE)module, cl);
        // Override Viewer for Click Specific Image
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL),cl);
        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);
        // The FXML viewer is bound to the module only after its root node has been placed in the
        // click pane.
        mv.bind(module);

        // Zero anchors on every side make the FXML root fill the click pane and follow it as it
        // resizes.
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);

        return baseViewer;
    }
    
    /**
     * Left empty because this viewer needs no setup of its own; createViewer does all the work.
     */
    public void initialiseView() {
    }

}
