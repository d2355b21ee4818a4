/*
 * Builds the EEPROM4 view the same way as the EEPROM3 click. A base viewer is created, and this
 * click's FXML is loaded into a second viewer whose root fills the base viewer's click pane. The
 * second viewer is bound to the module, and then the base viewer is returned.
 */
package com.microchip.mikrobus.EEPROM4;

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

public class EEPROM4Viewer extends BaseViewer {

    /**
     * The annotation names the custom token this FXML-injected checkbox is tied to, here
     * enableModule. The combo box and text field below follow the same pattern with their own
     * token names.
     */
    @MCCCustomToken("enableModule")
    @FXML
    public CheckBox enableEEPROM4;

    @MCCCustomToken("comboSettings")
    @FXML
    public ComboBox<String> comboSettings;

    @MCCCustomToken("textSettings")
    @FXML
    public TextField textSettings;

    private static final URL fxmlResourceURL = EEPROM4Viewer.class.getResource("EEPROM4Viewer.fxml");

    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();

        baseViewer.clickPane.getChildren().add(n);

        // Binding happens after the node is added to the click pane, so the controls are already
        // in the base viewer when they are tied to the module.
        mv.bind(module);
        
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);
        return baseViewer;
    }

    public void initialiseView() {
        
    }

   

}
