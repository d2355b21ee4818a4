/*
 * Builds the Accel3 configuration panel. It creates the shared base viewer, loads
 * ACCEL3Viewer.fxml into a second viewer, and places that viewer's root node inside the base
 * viewer's clickPane, anchored on all four sides. The two toggle groups are injected from the
 * FXML. bind connects them to the controller's addrSelect and intSelect tokens, so each radio
 * button choice is stored as token text.
 */
package com.microchip.mikrobus.ACCEL3;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenStore.ITokenStore;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.AnchorPane;

public class ACCEL3Viewer extends BaseViewer {
    
    /**
     * Injected from the FXML, and associated through the annotation with the custom token of the
     * same name.
     */
    @MCCCustomToken("addrSelect")
    @FXML
    public ToggleGroup addrToggleGroup;
    
    @MCCCustomToken("intSelect")
    @FXML
    public ToggleGroup intToggleGroup;
 
    /**
     * Resolved relative to this class's package once, when the class loads.
     */
    private static final URL fxmlResourceURL = ACCEL3Viewer.class.getResource("ACCEL3Viewer.fxml");
    
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();
        
        // The FXML node is added to the base pane and bound before its anchors are set; zero on
        // all four sides stretches it to the pane's edges.
        baseViewer.clickPane.getChildren().add(n);
        mv.bind(module);

        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);

        // Returns the base viewer, which now contains the click-specific node, not the FXML viewer
        // itself.
        return baseViewer;
    }

    protected ACCEL3Controller getController() {
        return (ACCEL3Controller)controller;
    }

    public void initialiseView() {

    }
    
    /**
     * Every change of selection writes the selected button's label to the token, e.g. a button
     * labelled INT1 stores "INT1", while clearing the selection stores "". Each toggle in the
     * group is cast to RadioButton.
     */
    public void addToggleGroupListener(ToggleGroup toggleGroup, CustomKey keyToBind, ITokenStore tokenStore){
        toggleGroup.selectedToggleProperty().addListener((o) -> {
                if (toggleGroup.getSelectedToggle() == null) {
                    tokenStore.setValue(keyToBind, "");
                } else {
                    tokenStore.setValue(keyToBind, ((RadioButton)toggleGroup.getSelectedToggle()).getText());
                }
        });
    }

    @Override
    public void bind(IModule module) {
        super.bind(module);
        ACCEL3Controller ctrl = (ACCEL3Controller) module.getController();
        
        // Runs after super.bind, and requires the controller's custom keys to have been created
        // already, since null keys would be bound otherwise.
        addToggleGroupListener(addrToggleGroup, ctrl.addrSelect, ctrl.tokenStore);
        addToggleGroupListener(intToggleGroup, ctrl.intSelect, ctrl.tokenStore);
    }

}
