/*
 * Builds the LX3302A settings view inside the base click viewer and links its controls to the
 * controller. createViewer wraps an FXML-loaded view into the base viewer's click pane.
 * initialiseView then binds the CCP and timer combo boxes to their module subscribers and ties the
 * PWM checkbox to the controller's capture property. It also shows the PWM pane only while that
 * box is checked, keeps the SENT checkbox hidden, and mirrors the analog box onto the base ADC
 * checkbox.
 */
package com.microchip.mikrobus.LX3302A;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.mikroEClickLibrary.pubsubsupport.ModuleSubscriber;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.beans.property.Property;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TitledPane;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.AnchorPane;

public class LX3302AViewer extends BaseViewer {

    /**
     * The custom token annotation links this checkbox to the pwmCaptureEnable key.
     */
    @MCCCustomToken(LX3302AController.PWM_CAPTURE_KEY_NAME)
    @FXML public CheckBox pwmCheckBox;

    @FXML public CheckBox analogCheckBox;

    @FXML public CheckBox sentCheckBox;

    @FXML public TitledPane pwmPane;

    @FXML public ComboBox<IPublisher> ccpComboBox;
    @FXML public ComboBox<IPublisher> ccpTimerComboBox;

    @FXML public TitledPane sentPane;

    @FXML public ComboBox<IPublisher> sentComboBox;

    private static final URL fxmlResourceURL = LX3302AViewer.class.getResource("LX3302AViewer.fxml");
    /**
     * Static: set by each createViewer call and read by initialiseView, so it refers to the base
     * viewer created most recently.
     */
    private static MIKROBASEViewer mikrobaseViewer;

    public static IModuleViewer createViewer(final IModule module, final ClassLoader cl) {

        // The base viewer is what gets returned; the FXML view created below only becomes a child
        // of its click pane.
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE)module, cl);
        mikrobaseViewer = baseViewer;

        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();
        ((MIKROBASEViewer)baseViewer).clickPane.getChildren().add(n);

        // Now bind the controller to the view and view properties to the
        // controller's data model, as described in the fxml file.
        mv.bind(module);

        // Any node as a child of clickPane must have its anchor properties set.
        AnchorPane.setTopAnchor(n, 0.0);
        // All four anchors are set to zero, so the view fills the click pane.
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);

        return baseViewer;
    }

    /**
     * The panes bind both managed and visible to their checkbox, so an unchecked pane is hidden
     * and takes no layout space. The SENT checkbox is hidden and unmanaged, so its pane stays
     * hidden unless it is selected some other way.
     */
    public void initialiseView() {

        initializePublisherComboBox(ccpComboBox, getController().getCCPModuleSubscriber());
        initializePublisherComboBox(ccpTimerComboBox, getController().getCCPTimerModuleSubscriber());

        pwmPane.managedProperty().bind((ObservableValue) pwmCheckBox.selectedProperty());
        pwmPane.visibleProperty().bind((ObservableValue) pwmCheckBox.selectedProperty());

        sentCheckBox.visibleProperty().setValue(false);
        sentCheckBox.managedProperty().setValue(false);
        sentPane.managedProperty().bind((ObservableValue) sentCheckBox.selectedProperty());
        sentPane.visibleProperty().bind((ObservableValue) sentCheckBox.selectedProperty());

        // Two-way binding keeps this box and the base viewer's ADC checkbox in step. The base
        // advanced settings tab is removed from its tab pane.
        analogCheckBox.selectedProperty().bindBidirectional((Property) mikrobaseViewer.adcCheckbox.selectedProperty());
        mikrobaseViewer.parentPane.getTabs().remove(mikrobaseViewer.advancedSettingsTab);

        // Toggling the box updates the controller property, whose listener stores the token and
        // loads or unloads CCP.
        pwmCheckBox.selectedProperty().bindBidirectional((Property) getController().pwmCaptureEnabledProperty());
    }

    private LX3302AController getController(){
        return (LX3302AController)controller;
    }

    /**
     * Binds items and selection both ways to the subscriber, so a pick in the box becomes the
     * subscriber's selected publisher. The tooltip text follows the subscriber's publisher
     * tooltip.
     */
    private void initializePublisherComboBox(ComboBox<IPublisher> comboBox, ModuleSubscriber moduleSubscriber){
        comboBox.itemsProperty().bindBidirectional(moduleSubscriber.getTopicPublishers());
        comboBox.valueProperty().bindBidirectional(moduleSubscriber.getSelectedTopicPublisher());
        comboBox.setTooltip(new Tooltip());
        comboBox.getTooltip().textProperty().bind((ObservableValue) moduleSubscriber.getPublisherTooltip());
    }
}
