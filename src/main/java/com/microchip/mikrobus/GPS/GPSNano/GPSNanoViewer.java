/*
 * Builds the click's settings pane. createViewer makes the shared base viewer, loads this class's
 * FXML, inserts its root into the base viewer's click pane, binds it to the module and anchors it
 * on all four edges so it fills that pane. The four check boxes are tied through MCCCustomToken to
 * the NEMA sentence switches that GPSNanoGenerator reads.
 */
package com.microchip.mikrobus.GPS.GPSNano;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.layout.AnchorPane;

public class GPSNanoViewer extends BaseViewer implements Initializable {

    @MCCCustomToken(value = "NEMA_GPGGA")
    @FXML
    public CheckBox gpggaEnable;

    @MCCCustomToken(value = "NEMA_GPGSA")
    @FXML
    public CheckBox gpgsaEnable;

    @MCCCustomToken(value = "NEMA_GPGSV")
    @FXML
    public CheckBox gpgsvEnable;

    @MCCCustomToken(value = "NEMA_GPRMC")
    @FXML
    public CheckBox gprmcEnable;

    /**
     * Resolved once, relative to this class's package.
     */
    private static final URL fxmlResourceURL = GPSNanoViewer.class.getResource("GPSNanoViewer.fxml");

    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        final MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();
        // The FXML root goes inside the base viewer's clickPane, so both share one window.
        baseViewer.clickPane.getChildren().add(n);

        mv.bind(module);

        AnchorPane.setTopAnchor(n, 0d);
        AnchorPane.setBottomAnchor(n, 0d);
        AnchorPane.setRightAnchor(n, 0d);
        AnchorPane.setLeftAnchor(n, 0d);
        // Returns the base viewer, not the FXML viewer, so callers receive the combined pane.
        return baseViewer;
    }

    @Override
    public void bind(IModule module) {
        super.bind(module);
    }

    @Override
    public void initialize(URL location, ResourceBundle resources) {
    }
}
