/*
 * Builds the settings pane for the frequency-to-voltage click. createViewer embeds a form loaded
 * from hz2vViewer.fxml inside the shared base viewer. The annotated fields tie the form's check
 * box and text field to tokens that hz2vController creates, and initialiseView limits the voltage
 * field to numbers from 70 to 3300.
 */
package com.microchip.mikrobus.Hz2V;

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
import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;

public class hz2vViewer extends BaseViewer
{

    /**
     * Bound to the "Enable_Val" token, whose default is "enabled".
     */
    @MCCCustomToken(value = "Enable_Val")
    @FXML
    public CheckBox enablehz;   
    
    @MCCCustomToken(value = "voltageValue")
    @FXML
    public TextField VoltText;
    
    
    private static final URL fxmlResourceURL = hz2vViewer.class.getResource("hz2vViewer.fxml");

    public static IModuleViewer createViewer(IModule module, ClassLoader cl)
    {
        final MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        // The form's root is added to the base viewer's clickPane and then bound to the module.
        // Setting all four anchors to 0 stretches it to fill the pane. Callers get the base viewer
        // back, not this inner viewer.
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);
        mv.bind(module);
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);
        return baseViewer;
    }


    public void initialiseView()
    {
    
    // The upper bound equals the controller's default voltage of 3300, so the default value passes
    // validation.
    setValidator(VoltText, new FloatValidator(BigDecimal.valueOf(70), BigDecimal.valueOf(3300)));           
    }




  
    
}
