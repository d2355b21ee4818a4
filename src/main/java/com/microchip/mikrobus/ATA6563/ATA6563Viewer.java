package com.microchip.mikrobus.ATA6563;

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
 * Nests this click's FXML view inside the shared MIKROBASE viewer.
 */
public class ATA6563Viewer extends BaseViewer {

    /**
     * The FXML is resolved once, relative to this class's package.
     */
    private static final URL fxmlResourceURL = ATA6563Viewer.class.getResource("ATA6563Viewer.fxml");

    public ATA6563Viewer() {
    }
    
    /**
     * This function will create, wire up, and return an instance of the class that
     * can be added to the UI hierarchy.
     * @param module the click module to bind to the view
     * @param cl the class loader used to load the fxml
     * @return the base viewer holding the click viewer
     */
    public static IModuleViewer createViewer(IModule module,
                                             ClassLoader cl) {

        // Create base module viewer
        MIKROBASEViewer baseViewer = (MIKROBASEViewer)MIKROBASEViewer.createViewer((MIKROBASE)module, cl);

        
        // Load the fxml for this viewer
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);

        // Get the UI root node for the click viewer
        Node n = mv.getRootNode();
        
        // Add the click viewer ui to the clickPane of the baseViewer
        baseViewer.clickPane.getChildren().add(n);

        // Bind the model to the view controller
        mv.bind(module);

        // Fit to outer anchors
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);
        
        // The caller gets the base viewer, not mv. The click view is reachable only as a child of
        // clickPane. The module must be a MIKROBASE, or the cast above throws ClassCastException.
        return baseViewer;
    }


    /**
     * Intentionally empty; all wiring happens in createViewer.
     */
    public void initialiseView() {
 
    }
 }
