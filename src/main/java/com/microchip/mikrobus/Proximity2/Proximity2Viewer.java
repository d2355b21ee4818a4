/*
 * Provides the proximity board's JavaFX settings panel. createViewer nests the panel loaded from
 * its FXML inside the shared base viewer, and initialiseView fills the mode list and wires the
 * controls. The chosen mode decides which interrupt checkbox is visible. Each checkbox writes
 * ENABLED or DISABLED into the matching controller key through the token store.
 */
package com.microchip.mikrobus.Proximity2;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.layout.AnchorPane;

public class Proximity2Viewer extends BaseViewer {
    /**
     * Each control is injected from the FXML and tagged with the same key name that the controller
     * registers in createCustomKeys.
     */
    @FXML
    @MCCCustomToken("Proximity2_Mode_Key")
    public ComboBox<String> Prox_Mode;
    @FXML
    @MCCCustomToken("Proximity2_ALS_Int_Key")
    public CheckBox ALS_Int;
    @FXML
    @MCCCustomToken("Proximity2_PROX_Int_Key")
    public CheckBox PROX_Int;

    /**
     * Resolved relative to this class's package, once for the class.
     */
    private static final URL fxmlResourceURL = Proximity2Viewer.class.getResource("Proximity2Viewer.fxml");

    /**
     * Builds the base viewer first, then loads this panel as a second viewer, adds its root to the
     * base's clickPane and binds it to the module. The four zero anchors stretch the panel to
     * clickPane's edges when that pane is an AnchorPane. The base viewer is returned, not the
     * panel.
     */
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE)module, cl);
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);
        mv.bind(module);
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);
        return baseViewer;
    }

    protected Proximity2Controller getController() {
        // The cast assumes the bound controller is a Proximity2Controller.
        return (Proximity2Controller) controller;
    }

    public void initialiseView() {
        Prox_Mode.setItems(FXCollections.observableArrayList("Standard ALS","Green Only",
                "IR Only","ALS and PROX","PROX Only"));
        // Preselects the same default as the mode key. The listener is added after this, so the
        // select does not run it, and the checkboxes keep the visibility the FXML gives them until
        // the mode changes.
        Prox_Mode.getSelectionModel().select("ALS and PROX");
        Prox_Mode.valueProperty().addListener((observable, oldValue, newValue) -> {
            // The three light-only modes show just the ALS checkbox, "ALS and PROX" shows both,
            // and "PROX Only" shows just PROX. Hiding a checkbox leaves its selection and stored
            // token untouched.
            if ((newValue.equals("Standard ALS" ) ) ||
                    (newValue.equals("Green Only")) ||
                    (newValue.equals("IR Only"))) {
                ALS_Int.setVisible(true);
                PROX_Int.setVisible(false);
            } else if (newValue.equals("ALS and PROX")) {
                ALS_Int.setVisible(true);
                PROX_Int.setVisible(true);
            } else if (newValue.equals("PROX Only")) {
                ALS_Int.setVisible(false);
                PROX_Int.setVisible(true);
            }
        });
        ALS_Int.setOnAction(event -> {
            if (ALS_Int.isSelected()) {
                // ENABLED and DISABLED are inherited constants. Ticking the box stores ENABLED in
                // the controller's ALS key, and clearing it stores DISABLED.
                tokenStore.setValue(getController().Proximity2_ALS_Int, ENABLED);

            } else {
                tokenStore.setValue(getController().Proximity2_ALS_Int, DISABLED);
            }

        });
        PROX_Int.setOnAction(event -> {
            if (PROX_Int.isSelected()) {
                // Same pattern, applied to the PROX key.
                tokenStore.setValue(getController().Proximity2_PROX_Int, ENABLED);

            } else {
                tokenStore.setValue(getController().Proximity2_PROX_Int, DISABLED);
            }

        });
    }
}
