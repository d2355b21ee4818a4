/*
 * Builds the Hydrogen settings panel from HydrogenViewer.fxml and nests it, stretched to all four
 * edges, inside the shared base viewer's click pane. The caller receives the base viewer, not the
 * one loaded from FXML. Its textSettings field holds the load resistance and gets a float
 * validator when the view is initialised.
 */
package com.microchip.mikrobus.Hydrogen;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mcc.core.util.FloatValidator;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;

public class HydrogenViewer extends BaseViewer {
    
    /**
     * This token name must match the key HydrogenController creates, which stores the load
     * resistance with a default of 5000.
     */
    @MCCCustomToken("textSettings")
    @FXML
    public TextField textSettings;

    private static final URL fxmlResourceURL = HydrogenViewer.class.getResource("HydrogenViewer.fxml");
    
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {

        // Creating the base viewer first supplies the clickPane that the loaded panel is added to.
        MIKROBASEViewer baseViewer = (MIKROBASEViewer)MIKROBASEViewer.createViewer((MIKROBASE)module, cl);
        
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);

        Node n = mv.getRootNode();
        
        baseViewer.clickPane.getChildren().add(n);
        
        // Associate this viewer with the module controller
        mv.bind(module);

        //anchor the element
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);
        
        return baseViewer;
    }
    
    @Override
    public void initialiseView() {
        setValidator(textSettings, new FloatValidator());
    }

}
