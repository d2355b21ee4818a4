/*
 * Builds the HDC1000 settings pane and nests it inside the shared base viewer. createViewer loads
 * the FXML layout, adds its root to the base viewer's clickPane, binds it to the module, pins it
 * to all four edges, and then returns the base viewer itself. The three annotated controls name
 * the custom keys that HDC1000Controller.createCustomKeys adds.
 */
package com.microchip.mikrobus.hdc1000;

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
import javafx.scene.layout.AnchorPane;

// HDC1000Viewer class.
/**
 * HDC1000Viewer Class.
 */
public class HDC1000Viewer extends BaseViewer {

    @MCCCustomToken("tempResolution")
    @FXML
    public ComboBox<String> tempResolution;

    /**
     * The field is spelled humidResolution, but the token name is HumidResolution, matching the
     * key the controller creates.
     */
    @MCCCustomToken("HumidResolution")
    @FXML
    public ComboBox<String> humidResolution;

    @MCCCustomToken("heatSetting")
    @FXML
    public CheckBox heatSetting;

    private final static URL fxmlResourceURL = HDC1000Viewer.class.getResource("HDC1000Viewer.fxml");

    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {

        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        IModuleViewer mv = BaseViewer.createViewer((new FXMLLoader(fxmlResourceURL)), cl);

        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);

        mv.bind(module);
        // Zero anchors stretch the root to fill clickPane when that pane is an AnchorPane.
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);

        return baseViewer;
    }
    
    public void initialiseView(){
    }
    
}
// End of HDC1000Viewer class.
