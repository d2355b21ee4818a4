/*
 * Builds the DAC click's settings panel. createViewer creates the shared base viewer, loads
 * DACViewer.fxml into a second viewer, adds its root node to the base viewer's clickPane and binds
 * the module. It then anchors the node to all four edges of the pane at zero offset. The two combo
 * boxes are linked by custom-token name to the controller's bufferSelect and gainSelect keys.
 */
package com.microchip.mikrobus.DAC;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.ComboBox;
import javafx.scene.layout.AnchorPane;

public class DACViewer extends BaseViewer
{      
        @MCCCustomToken("bufferSelect")
        @FXML
        public ComboBox<String> bufferSelect;
        @MCCCustomToken("gainSelect")
        @FXML 
        public ComboBox<String> gainSelect;
        

    /**
     * Resolved once, when the class loads, relative to this class's package.
     */
    private static final URL fxmlResourceURL = DACViewer.class.getResource("DACViewer.fxml");

    /**
     * Create a Viewer
     *
     * @param module - Model passes to Viewer to bind with interacted Controller
     */
    public static IModuleViewer createViewer(IModule module, ClassLoader cl)
    {
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);

        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);

        mv.bind(module);// bind Model to Viewer and Controller
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);
        // The caller receives the base viewer that wraps the FXML content, not the inner viewer
        // built from DACViewer.fxml.
        return baseViewer;
    }
    
    /**
     * Narrows the inherited controller reference; the cast throws ClassCastException if that
     * reference holds a controller of another type.
     */
    protected DACController getController()
    {
        return (DACController) controller;
    }    
    

    /**
     * Attaches no validators, unlike the CO viewer, which validates its text field.
     */
    public void initialiseView()
    {
    }  
}
