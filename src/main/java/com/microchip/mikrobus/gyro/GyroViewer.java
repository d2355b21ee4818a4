package com.microchip.mikrobus.gyro;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.core.tokenStore.ITokenStore;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.VBox;

// GyroViewer class.
/**
 * GyroViewer Class.
 */
public class GyroViewer extends BaseViewer implements Initializable {

    /**
     * FXMLLoader injects these fields, so each name must match an fx:id in GyroViewer.fxml.
     */
    @FXML
    public RadioButton spiRadioButton, i2cRadioButton;

    @FXML
    public VBox addressVBOX;

    /**
     * Ties the toggle group to the GyroI2CAddress key created in the controller; the string must
     * match that key name exactly.
     */
    @MCCCustomToken("GyroI2CAddress")
    @FXML
    public ToggleGroup addrToggleGroup;

    @FXML
    public RadioButton add0RadioButton, add1RadioButton;

    private ITokenStore store;
    /**
     * Resolved relative to this class's package, so GyroViewer.fxml must sit beside the class.
     */
    private final static URL fxmlResourceURL = GyroViewer.class.getResource("GyroViewer.fxml");

    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {

        // The outer base viewer is what gets returned. The gyro pane is placed inside its
        // clickPane and anchored on all four sides to fill it.
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        IModuleViewer mv = BaseViewer.createViewer((new FXMLLoader(fxmlResourceURL)), cl);

        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);

        // bind reads the controller's keys, so the controller must have created them before the
        // viewer is built.
        mv.bind(module);
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);

        return baseViewer;
    }

    protected GyroController getController() {
        return (GyroController) controller;
    }

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        store = ServiceFactory.getProjectService().getProject().getTokenStore();
    }
    // End of initialize

    /**
     * The binding method such as there is a two way binding between the view and the controller.
     */
    @Override
    public void bind(IModule module) {

        super.bind(module);

        // Store the text of the selected address button, or an empty value when none is selected.
        addrToggleGroup.selectedToggleProperty().addListener((observable) -> {

            // No selection stores an empty string. Otherwise the button's label text is stored, so
            // the labels must read "0" and "1" to match what the controller compares against.
            if (addrToggleGroup.getSelectedToggle() == null) {
                tokenStore.setValue(getController().gyroI2CAddress, "");
            } else {
                tokenStore.setValue(getController().gyroI2CAddress, ((RadioButton)(addrToggleGroup.getSelectedToggle())).getText());
            }

        });

        // Tick the button of the communication mode in use; choosing a mode calls the controller's callback.
        ("SPI".equals(tokenStore.getValue(getController().gyroCommunicationsMode)) ? spiRadioButton : i2cRadioButton).setSelected(true);
        // setSelected above fires no action event, and these handlers are attached after it, so
        // restoring the saved mode does not call the callbacks.
        spiRadioButton.setOnAction(event -> getController().selectSPI());
        i2cRadioButton.setOnAction(event -> getController().selectI2C());
    }
    // End of bind(IModule module)

}
// End of GyroViewer class.
