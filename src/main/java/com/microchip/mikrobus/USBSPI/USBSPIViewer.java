package com.microchip.mikrobus.USBSPI;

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

/**
 * Click-specific panel. Its FXML content is hosted inside the MIKROBASE viewer's click pane rather
 * than shown on its own.
 */
public class USBSPIViewer extends BaseViewer {

    /**
     * Each control is bound through the token name in its annotation, so renaming a token breaks
     * that link.
     */
    @MCCCustomToken("enableModule")
    @FXML
    public CheckBox enableUSBSPI;

    @MCCCustomToken("comboSettings")
    @FXML
    public ComboBox<String> comboSettings;
    
    @MCCCustomToken("textSettings")
    @FXML
    public TextField textSettings;
    
    private static final URL fxmlResourceURL = USBSPIViewer.class.getResource("USBSPIViewer.fxml");

    /**
     * required method for view creation via reflection
     *
     * @param module - This should always be the controller for the module being
     * shown
     * @param cl - ClassLoader used to load resources
     *
     * @return MCCViewer instance
     */
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        // The module must be a MIKROBASE, or this cast throws. The caller receives this base
        // viewer, not the loaded FXML viewer.
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        // the viewer is the FXMLLoader component, and a BaseViewer
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();

        // add this click board to the anchor pane in the MIKROBASE viewer
        baseViewer.clickPane.getChildren().add(n);

        // Binding happens only after the node has been placed in the base viewer's pane.
        mv.bind(module);

        // Match alignment to the MIKROBASE viewer
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);

        return baseViewer;
    }

    public void initialiseView() {
    }

}
