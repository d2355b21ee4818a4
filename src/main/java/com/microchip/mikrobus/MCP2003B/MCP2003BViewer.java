/*
 * Builds the MCP2003B configuration view by loading its FXML and placing the root node inside the
 * shared base viewer's click pane, stretched to all four edges. Binding links the node-type combo
 * box to the controller's LIN subscriber in both directions, so the publisher list and the
 * selection stay in step between view and model. A tooltip follows the subscriber's tooltip text.
 */
package com.microchip.mikrobus.MCP2003B;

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

public class MCP2003BViewer extends BaseViewer
{

    /**
     * Injected by the FXML loader, which requires the field name to match the control's fx:id.
     */
    @FXML
    public ComboBox<IPublisher> nodeTypeSelect;
    

    private static final URL fxmlResourceURL = MCP2003BViewer.class.getResource("MCP2003BViewer.fxml");

    public static IModuleViewer createViewer(IModule module, ClassLoader cl)
    {
        // The outer base viewer, not the FXML-loaded one, is what gets returned, with this click's
        // view nested in its pane.
        MIKROBASEViewer baseViewer = (MIKROBASEViewer)MIKROBASEViewer.createViewer( (MIKROBASE)module, cl);
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = (Node) mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);
        // bind() casts the controller to MCP2003BController, so this viewer needs that controller
        // to be attached.
        mv.bind(module);
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);
        return baseViewer;
    }

    public void initialiseView()
    {
        
    }

    @Override
    public void bind(IModule module) { //MUST BE OVERRIDE TO ALLOW BINDING 
        super.bind(module);
        MCP2003BController controller = (MCP2003BController)this.controller;
        
        ModuleSubscriber moduleSubscriber = controller.getLinModuleSubscriber();
        this.nodeTypeSelect.itemsProperty().bindBidirectional(moduleSubscriber.getTopicPublishers());
        // The bidirectional binding means a choice made in the combo box writes straight to the
        // subscriber's selected publisher, which in turn triggers the controller's observer.
        this.nodeTypeSelect.valueProperty().bindBidirectional(moduleSubscriber.getSelectedTopicPublisher()); 
        this.nodeTypeSelect.setTooltip( new Tooltip());
        // The raw ObservableValue cast lets the tooltip text follow the subscriber's tooltip
        // property one way.
        this.nodeTypeSelect.getTooltip().textProperty().bind((ObservableValue) moduleSubscriber.getPublisherTooltip());
    }

    
}
