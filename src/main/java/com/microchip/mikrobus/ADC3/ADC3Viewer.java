/*
 * Builds the ADC3 configuration panel. createViewer makes the shared base viewer, loads this
 * click's FXML layout, places its root in the base viewer's click pane and binds it to the module.
 * Each combo box is tied through @MCCCustomToken to the controller key of the same name, so
 * choices made here become the values read during generation.
 */
package com.microchip.mikrobus.ADC3;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.core.tokenStore.ITokenStore;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.ComboBox;
import javafx.scene.layout.AnchorPane;

public class ADC3Viewer extends BaseViewer{
    /**
     * Project token store, filled in by initialiseView.
     */
    private ITokenStore store;

    @MCCCustomToken("inputSelect")
    @FXML
    public ComboBox<String> inputSelect;
    
    @MCCCustomToken("ch1ResSelect")
    @FXML
    public ComboBox<String> ch1ResSelect;
    
    @MCCCustomToken("ch2ResSelect")
    @FXML
    public ComboBox<String> ch2ResSelect;
    
    @MCCCustomToken("ch3ResSelect")
    @FXML
    public ComboBox<String> ch3ResSelect;
    
    @MCCCustomToken("ch4ResSelect")
    @FXML
    public ComboBox<String> ch4ResSelect;

    @MCCCustomToken("ch1GainSelect")
    @FXML
    public ComboBox<String> ch1GainSelect;
    
    @MCCCustomToken("ch2GainSelect")
    @FXML
    public ComboBox<String> ch2GainSelect;
    
    @MCCCustomToken("ch3GainSelect")
    @FXML
    public ComboBox<String> ch3GainSelect;
    
    @MCCCustomToken("ch4GainSelect")
    @FXML
    public ComboBox<String> ch4GainSelect;

    /**
     * Layout file looked up beside this class once, when the class is loaded.
     */
    private static final URL fxmlResourceURL = ADC3Viewer.class.getResource("ADC3Viewer.fxml");

    public static IModuleViewer createViewer(IModule module, ClassLoader cl){
        // The module must be a MIKROBASE and the created viewer a MIKROBASEViewer, or these casts
        // throw.
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);

        Node n = mv.getRootNode();

        // The ADC3 layout is placed in the base viewer's click pane and then bound to the module.
        baseViewer.clickPane.getChildren().add(n);
        mv.bind(module);

        /* Anchor the inserted fxml just in case it's resizable */
        AnchorPane.setTopAnchor(n,0.0);
            // Together with the top anchor, these zero anchors pin all four edges so the inserted
            // layout fills the pane.
            AnchorPane.setBottomAnchor(n,0.0);
            AnchorPane.setRightAnchor(n,0.0);
            AnchorPane.setLeftAnchor(n,0.0);

        // The base viewer, which now contains the ADC3 layout, is returned rather than mv.
        return baseViewer;
    }

    public void initialiseView() {
        // Fetches the current project's token store through the service factory.
        store = ServiceFactory.getProjectService().getProject().getTokenStore();
    }
}
