/*
 * Supplies the GPS3 settings screen: a panel of seven sentence checkboxes, loaded from
 * GPS3Viewer.fxml and placed inside the shared click view. createViewer builds the shared view,
 * loads the FXML into a second viewer, nests and stretches its root in the shared click pane,
 * binds it to the module and returns the shared view.
 */
package com.microchip.mikrobus.GPS.GPS3;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.layout.AnchorPane;

public class GPS3Viewer extends BaseViewer implements Initializable {

    /**
     * Each checkbox is injected from the FXML by field name and tied by its annotation to the
     * controller key of the same NEMA_ name, so ticking it changes what GPS3Generator produces.
     */
    @MCCCustomToken("NEMA_GPGGA")
    @FXML
     public CheckBox gpggaEnable;
     
    @MCCCustomToken("NEMA_GPGSA")
    @FXML
     public CheckBox gpgsaEnable;
     
    @MCCCustomToken("NEMA_GPGSV")
    @FXML
     public CheckBox gpgsvEnable;
     
    @MCCCustomToken("NEMA_GPRMC")
    @FXML
     public CheckBox gprmcEnable;
     
    @MCCCustomToken("NEMA_GPGLL")
    @FXML
     public CheckBox gpgllEnable;
     
    @MCCCustomToken("NEMA_GPTXT")
    @FXML
     public CheckBox gptxtEnable;
     
    @MCCCustomToken("NEMA_GPVTG")
    @FXML
     public CheckBox gpvtgEnable;
     
    /**
     * Resolved relative to this class, so the FXML must sit beside it in the same package's
     * resources.
     */
    private static final URL fxmlResourceURL = GPS3Viewer.class.getResource("GPS3Viewer.fxml");

    public static IModuleViewer createViewer(IModule module, ClassLoader classLoader) {

        //Create a Master Click view first
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, classLoader);

        //Create and link a view with our FXML Slave file
        IModuleViewer moduleViewer = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), classLoader);
        Node rootNode = moduleViewer.getRootNode();

        //Set the Master click rendering pane to the slave view
        baseViewer.clickPane.getChildren().add(rootNode);
        moduleViewer.bind(module);
             
        // AnchorPane anchor constraints
        AnchorPane.setTopAnchor(rootNode, 0.0);
        AnchorPane.setBottomAnchor(rootNode, 0.0);
        AnchorPane.setRightAnchor(rootNode, 0.0);
        AnchorPane.setLeftAnchor(rootNode, 0.0);

        // The shared view is returned, carrying the GPS3 panel as its child.
        return baseViewer;
    }

    @Override
    public void bind(IModule module) {
        super.bind(module);
    }

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        
        gpggaEnable.isSelected();
    }    
}
