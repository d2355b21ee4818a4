/*
 * Builds the CHARGER settings view. The shared base viewer is created first, then this class's
 * FXML layout is loaded, placed inside the base viewer's click pane and bound to the module. The
 * annotated controls carry token names that match custom keys added in CHARGERController.
 */
package com.microchip.mikrobus.CHARGER;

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
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;

public class CHARGERViewer extends BaseViewer {
   
    /**
     * Tied to the enableModule key, which starts as "disabled", the value that makes the
     * controller's validate raise a warning.
     */
    @MCCCustomToken("enableModule")
    @FXML
    public CheckBox enableCHARGER;
    
    /**
     * You can use custom tokens for combo boxes and text boxes
     */
    @MCCCustomToken("comboSettings")
    @FXML
    public ComboBox<String> comboSettings;
    
    @MCCCustomToken("textSettings")
    @FXML
    public TextField textSettings;

    private static final URL fxmlResourceURL = CHARGERViewer.class.getResource("CHARGERViewer.fxml");

    public static IModuleViewer createViewer(IModule module, ClassLoader cl) 
    {
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);

        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);

        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);

        mv.bind(module);
        
        //anchor the click view to all edges of the pane
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);
        
        // The wrapping base viewer is returned, not mv, so the CHARGER layout is reached only
        // through its click pane.
        return baseViewer;
    }

    public void initialiseView() 
    {
      
    }
}
