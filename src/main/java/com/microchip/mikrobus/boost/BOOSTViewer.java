/*
 * Builds the click's configuration view by loading its FXML layout into the shared base viewer's
 * click pane and binding it to the module. Its one text field is tied by token name to the
 * controller's txtVoutInit key and is limited by a float validator set in initialiseView.
 */
package com.microchip.mikrobus.boost;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mcc.core.util.FloatValidator;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.math.BigDecimal;
import java.net.URL;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;

/**
 ***********************************************************
 * <BOOSTViewer> class is the View component of the click MVC. It sets up
 * UI widget to event listener
 ***********************************************************
 */
public class BOOSTViewer extends BaseViewer {
    
    /**
     * voutInitKey
     */
    @MCCCustomToken("txtVoutInit")
    @FXML
    public TextField txtVoutInit;

    
    /**
     * Resolved once, relative to this class's package, and shared by every createViewer call.
     */
    private static final URL fxmlResourceURL = BOOSTViewer.class.getResource("BOOSTViewer.fxml");

    
    public BOOSTViewer() {
        super();
    }
      /**
     * @return the JavaFX viewer for the click.
     */
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();
        
        //place click controls into the center of the component
        baseViewer.clickPane.getChildren().add(n);
        // Connects the loaded controls, including txtVoutInit, to the module's values.
        mv.bind(module);
        
        // Zero anchors on all four sides stretch the loaded layout to fill the click pane; the
        // method returns the base viewer, not the inner one.
        AnchorPane.setTopAnchor(n, 0d);
        AnchorPane.setBottomAnchor(n, 0d);
        AnchorPane.setRightAnchor(n, 0d);
        AnchorPane.setLeftAnchor(n, 0d);

        return baseViewer;
    }
    public void initialiseView() {
       // Limits txtVoutInit to float values with bounds 15 and 32, which contain the controller's
       // default of 20.
       setValidator(txtVoutInit, new FloatValidator(BigDecimal.valueOf(15L), BigDecimal.valueOf(32L)));
    }
}
