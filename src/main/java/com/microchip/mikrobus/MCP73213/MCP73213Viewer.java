/*
 * Builds the MCP73213 settings panel. It loads the FXML and places the loaded node inside the
 * common base viewer's click pane, stretched to all four edges. cValueBox is tied to the
 * controller's cValue token through its annotation.
 */
package com.microchip.mikrobus.MCP73213;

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

public class MCP73213Viewer extends BaseViewer {

    @MCCCustomToken("cValue")
    @FXML
    public ComboBox<String> cValueBox;

    private static final URL fxmlResourceURL = MCP73213Viewer.class.getResource("MCP73213Viewer.fxml");


    public static IModuleViewer createViewer(IModule module, ClassLoader cl)
    {
        // The base viewer is created first because its clickPane receives this panel, and it is
        // the object returned to the caller.
        MIKROBASEViewer baseViewer  = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);

        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();

        baseViewer.clickPane.getChildren().add(n);
        // bind connects the annotated controls of the loaded panel to this module's tokens.
        mv.bind(module);

        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);

        return baseViewer;
    }

    public void initialiseView(){

        // mA130 matches the default option the controller declares for cValue.
        cValueBox.setValue("mA130");
    }
}
