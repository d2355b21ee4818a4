/*
 * Builds the BEE click settings panel. createViewer makes the shared base viewer and loads this
 * click's FXML. It places the FXML root in the base viewer's click pane, binds it to the module
 * and anchors it to all four edges so it fills the pane. The two text fields are tied to the
 * address tokens, and initialiseView restricts both to hex input.
 */
package com.microchip.mikrobus.BEE;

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
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;

public class BEEViewer extends BaseViewer
{
    @MCCCustomToken("sourceAddress")
    @FXML
    public TextField srcAddr;
    @MCCCustomToken("destinationAddress")
    @FXML
    public TextField destAddr;
    
    /**
     * Resolved once, when the class is initialised.
     */
    private static final URL fxmlResourceURL = BEEViewer.class.getResource("BEEViewer.fxml");
        
    public static IModuleViewer createViewer(IModule module,ClassLoader cl)
    {
        MIKROBASEViewer baseViewer = (MIKROBASEViewer)MIKROBASEViewer.createViewer((MIKROBASE)module, cl);
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);
        mv.bind(module);
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);
        // Returns the base viewer rather than mv, so the caller gets the whole panel with this
        // click's part inside it.
        return baseViewer;
    }
    
    public void initialiseView()
    {
        // Both fields get validators with the same argument, so source and destination accept the
        // same input.
        setValidator(srcAddr,new HexValidator(16));
        setValidator(destAddr,new HexValidator(16));
    }
}
