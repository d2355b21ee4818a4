/*
 * Provides the click's configuration panel. createViewer builds the shared base viewer and loads
 * this class's FXML view. It places the view's root inside the base clickPane, anchored on all
 * four sides, binds it to the module and returns the base viewer. The annotated fields tie each
 * control to the controller token with the same name, and initialiseView puts a hex validator on
 * the address field.
 */
package com.microchip.mikrobus.SECURE4;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mcc.core.util.HexValidator;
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

public class SECURE4Viewer extends BaseViewer {
    @MCCCustomToken("lockConfigzone")
    @FXML
    public CheckBox lockConfigzone;

    @MCCCustomToken("otpMode")
    @FXML
    public ComboBox cmbOTPmode;

    @MCCCustomToken("deviceAddress")
    @FXML
    public TextField textDeviceaddress;

    @MCCCustomToken("wdt")
    @FXML
    public ComboBox cmbWDT;

    @MCCCustomToken("selectorMode")
    @FXML
    public ComboBox cmbSelectmode;

    @MCCCustomToken("ttlMode")
    @FXML
    public ComboBox cmbTTL;


    private static final URL fxmlResourceURL = SECURE4Viewer.class.getResource("SECURE4Viewer.fxml");
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {

        MIKROBASEViewer baseViewer = (MIKROBASEViewer) com.microchip.mikrobus.MIKROBASEViewer.createViewer((MIKROBASE)module,cl);
        // The FXML loader creates the controls that the @FXML fields refer to.
        IModuleViewer mv = BaseViewer.createViewer( new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);
        // Binds the loaded view to the module so its annotated controls follow the tokens.
        mv.bind(module);
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);
        // Returns the base viewer, not mv, so the click panel appears inside the shared layout.
        return baseViewer;
    }

    public void initialiseView() {

        HexValidator addHexValidator = new HexValidator(8);

        // Only the address field gets a validator; the combo boxes and checkbox limit input by
        // their options.
        setValidator(textDeviceaddress,addHexValidator);

    }


    @Override
    public void bind(IModule module) {
        super.bind(module);

    }



}
