package com.microchip.mikrobus.GSM;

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
 * GSM click module viewer definition class
 *
 */
public class GSMViewer extends BaseViewer {

    /**
     * Resolved once, relative to this class's package.
     */
    private static final URL fxmlResourceURL = GSMViewer.class.getResource("GSMViewer.fxml");

    /**
     * Returns the base viewer, not the custom one. The custom FXML root is nested inside the base
     * viewer's clickPane.
     */
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {

        //create the main MIKROBASE module viewer
        
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);

        //create the custom viewer 
        IModuleViewer v = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = v.getRootNode();
        //add the custom root node into main viewer
        baseViewer.clickPane.getChildren().add(n);
        v.bind(module);
        // Anchoring all four edges at zero makes the custom root fill the clickPane.
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);
        return baseViewer;
    }

    public void initialiseView() {
        // custom viewer initialization (all the things that you need for view only functionality)
    }

}
