/*
 * Builds the settings pane for this click. createViewer makes the base viewer, loads
 * HeartrateViewer.fxml into a second viewer, places its root inside the base viewer's click pane
 * and binds it to the module. Each control field carries the same name as a custom key made in
 * HeartrateController, so each control lines up with one setting.
 */
package com.microchip.mikrobus.heartrate;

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

public class HeartrateViewer extends BaseViewer
{

    @MCCCustomToken("modeSelect")
    @FXML
    public ComboBox<String> modeSelect;

    @MCCCustomToken("srSelect")
    @FXML
    public ComboBox<String> srSelect;

    @MCCCustomToken("pwSelect")
    @FXML
    public ComboBox<String> pwSelect;

    @MCCCustomToken("irSelect")
    @FXML
    public ComboBox<String> irSelect;

    @MCCCustomToken("redSelect")
    @FXML
    public ComboBox<String> redSelect;

    @MCCCustomToken("hiresSelect")
    @FXML
    public CheckBox hiresSelect;
    
    @MCCCustomToken("hrEnabled")
    @FXML
    public CheckBox hrEnabled;

    @MCCCustomToken("spo2Enabled")
    @FXML
    public CheckBox spo2Enabled;

    @MCCCustomToken("tempEnabled")
    @FXML
    public CheckBox tempEnabled;

    @MCCCustomToken("fifoEnabled")
    @FXML
    public CheckBox fifoEnabled;
    
    /**
     * Resolved once, relative to this class; the fx:id values in the FXML must match these field
     * names for JavaFX to inject the controls.
     */
    private static final URL fxmlResourceURL = HeartrateViewer.class.getResource("HeartrateViewer.fxml");

    public static IModuleViewer createViewer(IModule module, ClassLoader cl)
    {
        MIKROBASEViewer baseViewer = (MIKROBASEViewer)MIKROBASEViewer.createViewer((MIKROBASE)module, cl);
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);
        mv.bind(module);

        // Pinning all four edges at 0 makes the loaded pane stretch with clickPane.
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);

        // Returns the base viewer, which now holds the loaded pane, rather than mv.
        return baseViewer;
    }
    
    public void initialiseView()
    {
    }
    
    
}
