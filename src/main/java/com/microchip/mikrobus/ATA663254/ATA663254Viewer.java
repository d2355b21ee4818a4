/*
 * Builds the click's settings view by loading its FXML layout into the base viewer's click pane
 * and then tying the node type combo box to the controller's LIN subscriber. The items and value
 * of the combo box are bound both ways to the subscriber's publisher list and selection. Picking
 * an entry therefore changes the selected publisher that the controller observes, and the tooltip
 * follows the subscriber's tooltip text.
 */
package com.microchip.mikrobus.ATA663254;

import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.mikroEClickLibrary.pubsubsupport.ModuleSubscriber;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.AnchorPane;

/**
*
* The viewer class creates the view elements for the front end.
*
*/
public class ATA663254Viewer extends BaseViewer {
    /**
     * Injected by the FXML loader; lists the LIN publishers that can be picked as node type.
     */
    @FXML
        public ComboBox<IPublisher> nodeTypeSelect;
    
    private static final URL fxmlResourceURL = ATA663254Viewer.class.getResource("ATA663254Viewer.fxml");

    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        // The returned viewer is the base viewer; this class's FXML view is only embedded in its
        // click pane.
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);

        FXMLLoader fxmlLoader = new FXMLLoader (fxmlResourceURL);

        IModuleViewer mv = BaseViewer.createViewer(fxmlLoader, cl);

        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);
        // Binding the loaded view to the module is what wires nodeTypeSelect to the subscriber.
        mv.bind(module);

        // Zero anchors on all four sides stretch the view to fill the click pane.
        AnchorPane.setTopAnchor(n, 0d);
        AnchorPane.setBottomAnchor(n, 0d);
        AnchorPane.setRightAnchor(n, 0d);
        AnchorPane.setLeftAnchor(n, 0d);

        return baseViewer;
    }

    /**
    * initializes the view
    */
    public void initialiseView(){

    }

    /**
    * Overridden from the parent class. Bind the settings to the control.
    */
    @Override
    public void bind(IModule module) {
        super.bind(module);

        // The cast relies on the module's controller being an ATA663254Controller, as ATA663254
        // sets up.
        ModuleSubscriber moduleSubscriber =((ATA663254Controller) controller).getLinModuleSubscriber();

        nodeTypeSelect.itemsProperty().bindBidirectional(moduleSubscriber.getTopicPublishers());
        nodeTypeSelect.valueProperty().bindBidirectional(moduleSubscriber.getSelectedTopicPublisher());
        nodeTypeSelect.setTooltip(new Tooltip());
        // The raw ObservableValue cast lets the tooltip text follow the subscriber's tooltip value
        // one way.
        nodeTypeSelect.getTooltip().textProperty().bind((ObservableValue) moduleSubscriber.getPublisherTooltip());
 
        
    }

}
