/*
 * Builds the click's settings view by loading the panel from GSM2Viewer.fxml, nesting it inside
 * the shared base viewer's click pane and returning the base viewer. The constructor and
 * initialiseView are empty, so createViewer does all the work.
 */
package com.microchip.mikrobus.GSM2;

import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;

public class GSM2Viewer extends BaseViewer {


    public GSM2Viewer() {

    }

    private static final URL fxmlResourceURL = GSM2Viewer.class.getResource("GSM2Viewer.fxml");

    public void initialiseView() {

    }

    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        // The casts require the module to be a MIKROBASE and the created viewer a MIKROBASEViewer;
        // otherwise a ClassCastException is thrown.
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE)module, cl);

        // The panel is added to the pane before being bound to the module. Callers receive the
        // base viewer, not this panel's viewer.
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(GSM2Viewer.fxmlResourceURL), cl);
        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);
        mv.bind(module);
        //anchor the node to the pane so that it resizes proportional with the pane    
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);
        return baseViewer;
    }
}
