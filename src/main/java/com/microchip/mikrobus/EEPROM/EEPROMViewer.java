/*
 * Builds the editor view by nesting this module's FXML view inside the shared base viewer's
 * clickPane and returning the base viewer.
 */
package com.microchip.mikrobus.EEPROM;

import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;

public class EEPROMViewer extends BaseViewer {

    private static final URL fxmlResourceURL
            = EEPROMViewer.class.getResource("EEPROMViewer.fxml");
    
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        // The cast requires the module to be a MIKROBASE.
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);

        Node n = mv.getRootNode();
        
        // The FXML root goes into clickPane before binding, and zero anchors on all four sides
        // make it fill that pane.
        baseViewer.clickPane.getChildren().add(n);
        
        mv.bind(module);
        
        AnchorPane.setTopAnchor(n, Double.valueOf(0.0));
        AnchorPane.setBottomAnchor(n, Double.valueOf(0.0));
        AnchorPane.setRightAnchor(n, Double.valueOf(0.0));
        AnchorPane.setLeftAnchor(n, Double.valueOf(0.0));
        
        // Callers get the outer base viewer, not the nested FXML one.
        return baseViewer;
    }    

    public void initialiseView() {
    }

}
