package com.microchip.mikrobus.ammeter;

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
 ***********************************************************
 * <AmmeterViewer> class is the View component of the click MVC. It sets up
 * UI widget to event listener
 ***********************************************************
 */
public class AmmeterViewer extends BaseViewer {

    /**
     * Resolved once when the class loads and shared by every viewer this class creates.
     */
    private static final URL fxmlResourceURL = AmmeterViewer.class.getResource("AmmeterViewer.fxml");

    
    public AmmeterViewer() {
        super();
    }

    /**
     * @return the JavaFX viewer for the click.
     */
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        // The base viewer supplies the outer frame. Its clickPane hosts the click-specific
        // controls loaded from AmmeterViewer.fxml.
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();
        
        //place click controls into the center of the component
        baseViewer.clickPane.getChildren().add(n);
        // Binding the loaded controls to the module links them to the module's values.
        mv.bind(module);
        
        // Zero anchors on all four sides pin the node's edges to the pane, so it resizes with it.
        AnchorPane.setTopAnchor(n, 0d);
        AnchorPane.setBottomAnchor(n, 0d);
        AnchorPane.setRightAnchor(n, 0d);
        AnchorPane.setLeftAnchor(n, 0d);

        // The wrapping base viewer is returned, not the inner one, so callers get the full frame
        // with the click controls inside.
        return baseViewer;
    }

    public void initialiseView() {
        
    }

}
