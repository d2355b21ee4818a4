/*
 * Builds the altitude click's view. createViewer nests the click's FXML layout inside the shared
 * base viewer and returns that base viewer. initialize, which JavaFX runs when this class serves
 * as an FXML controller, keeps the current project's token store.
 */
package com.microchip.mikrobus.altitude;

import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.core.tokenStore.ITokenStore;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;

public class AltitudeViewer extends BaseViewer implements Initializable {
    private ITokenStore store;
    /**
     * The URL is resolved once when the class loads, relative to this class's package, and
     * getResource yields null if the layout file is missing.
     */
    private static final URL fxmlResourceURL = AltitudeViewer.class.getResource("AltitudeViewer.fxml");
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
    @Override
    public void initialize(URL location, ResourceBundle resources) {
        // The field holds the token store of the project that is open when initialize runs.
        store = ServiceFactory.getProjectService().getProject().getTokenStore();
    }    
}
