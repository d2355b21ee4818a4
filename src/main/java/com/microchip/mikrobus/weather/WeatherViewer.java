/*
 * Builds the click's settings screen: a JavaFX panel loaded from WeatherViewer.fxml, whose seven
 * combo boxes are tied by @MCCCustomToken to the controller's custom keys of the same names, and
 * nests it inside the shared MIKROBASEViewer.
 */
package com.microchip.mikrobus.weather;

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

public class WeatherViewer extends BaseViewer {

    /**
     * The token string must match a key name registered in WeatherController, and the field name
     * must match an fx:id in the FXML, for the box to show and store that key.
     */
    @MCCCustomToken("modeSelect")
    @FXML
    public ComboBox<String> modeSelect;
    
    @MCCCustomToken("tsbSelect")
    @FXML
    public ComboBox<String> tsbSelect;
    
    @MCCCustomToken("coeffSelect")
    @FXML
    public ComboBox<String> coeffSelect;
    
    @MCCCustomToken("tempSelect")
    @FXML
    public ComboBox<String> tempSelect;
    
    @MCCCustomToken("pressSelect")
    @FXML
    public ComboBox<String> pressSelect;
    
    @MCCCustomToken("humSelect")
    @FXML
    public ComboBox<String> humSelect;
    
    @MCCCustomToken("sampSelect")
    @FXML
    public ComboBox<String> sampSelect;
     
    
    /**
     * Resolved against this class's package; null if the FXML is absent there.
     */
    private static final URL fxmlResourceURL = WeatherViewer.class.getResource("WeatherViewer.fxml");

    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();
        // The panel goes into the base viewer's clickPane and is anchored at 0 on all four sides
        // so it fills that pane; the base viewer, not this panel's viewer, is what the method
        // returns.
        baseViewer.clickPane.getChildren().add(n);
        mv.bind(module);
        AnchorPane.setTopAnchor(n, 0d);
        AnchorPane.setBottomAnchor(n, 0d);
        AnchorPane.setRightAnchor(n, 0d);
        AnchorPane.setLeftAnchor(n, 0d);
        return baseViewer;
    }

    /**
     * Empty; the view needs no setup beyond the binding done in createViewer.
     */
    public void initialiseView() {

    }

}
