/*
 * Builds the MIC33153 settings view: it loads this board's FXML panel into the shared base
 * viewer's click pane, binds it to the module, stretches it to fill the pane and returns the base
 * viewer. The voltage field and EN checkbox are tied by token name to the controller's settings.
 */
package com.microchip.mikrobus.MIC33153;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mcc.core.util.FloatValidator;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.math.BigDecimal;
import java.net.URL;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;

public class MIC33153Viewer extends BaseViewer {

    /**
     * Linked to the controller's VoltVal token, which getGeneratableItems parses as a float.
     */
    @MCCCustomToken(value = "VoltVal")
    @FXML
    public TextField VoltageValue;
    
    @MCCCustomToken(value = "EN_Mode")
    @FXML
    public CheckBox ENBox;  
    
    private static final URL fxmlResourceURL = MIC33153Viewer.class.getResource("MIC33153Viewer.fxml");

    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        final Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);
        mv.bind(module);

        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);

        return baseViewer;
    }

    public void initialiseView() {
            // Limits the voltage field to floats from 0.8 to 3.5, the range given in the example
            // description.
            setValidator(VoltageValue, new FloatValidator(BigDecimal.valueOf(0.8),BigDecimal.valueOf(3.5)));
    }
}
