/*
 * Builds the ADC click's settings view by nesting its own FXML layout inside the shared base click
 * viewer. createViewer gets the base viewer for the module, loads ADCViewer.fxml as a second
 * viewer, puts that viewer's root node in the base viewer's click pane, binds it to the module and
 * anchors it to all four edges.
 */
package com.microchip.mikrobus.ADC;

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

/**
 * This class defines the viewer
 *
 */
public class ADCViewer  extends BaseViewer 
{   
    /**
     * The annotation name matches the custom key the controller creates with the options Single
     * and Differential, so each combo box is linked by that name to one channel's mode.
     */
    @MCCCustomToken("ch0ModeSelect")
    @FXML
    public ComboBox<String> ch0ModeSelect;
    
    @MCCCustomToken("ch1ModeSelect")
    @FXML
    public ComboBox<String> ch1ModeSelect;
    
    @MCCCustomToken("ch2ModeSelect")
    @FXML
    public ComboBox<String> ch2ModeSelect;
    
    @MCCCustomToken("ch3ModeSelect")
    @FXML
    public ComboBox<String> ch3ModeSelect;
    
    private static final URL fxmlResourceURL = ADCViewer.class.getResource("ADCViewer.fxml");
    
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) 
    {
            MIKROBASEViewer baseViewer = (MIKROBASEViewer)MIKROBASEViewer.createViewer((MIKROBASE)module, cl);
            IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(ADCViewer.fxmlResourceURL), cl);
            Node n = mv.getRootNode();
            baseViewer.clickPane.getChildren().add(n);
            mv.bind(module);
        
            // Fill the click sub-pane to make it reflect any size changes to the base viewer
            AnchorPane.setTopAnchor(n, 0.0);
            AnchorPane.setBottomAnchor(n, 0.0);
            AnchorPane.setRightAnchor(n, 0.0);
            AnchorPane.setLeftAnchor(n, 0.0);
            
            // The caller gets the base viewer, which now holds the ADC layout, rather than the
            // inner FXML viewer.
            return baseViewer;
    }

    public void initialiseView()
    {
        
    }
}
