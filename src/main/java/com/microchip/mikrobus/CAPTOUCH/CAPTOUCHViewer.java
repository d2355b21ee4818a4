package com.microchip.mikrobus.CAPTOUCH;

import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;

/**
 * This class is the View class of (MVC) and represents the Viewer for the
 * module CAPTOUCH
 */
public class CAPTOUCHViewer extends BaseViewer {
    /**
     * Resolved once, relative to this class's package. Class.getResource returns null if the FXML
     * file is not found beside the class.
     */
    private static final URL fxmlResourceURL = CAPTOUCHViewer.class.getResource("CAPTOUCHViewer.fxml");
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        
        //create the main view
        MIKROBASEViewer baseViewer = (MIKROBASEViewer)MIKROBASEViewer.createViewer((MIKROBASE)module, cl);
        //create the element view
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        
        Node n = mv.getRootNode();
        
        // The element view is nested inside the base viewer's clickPane. The base viewer, not mv,
        // is returned to the caller.
        baseViewer.clickPane.getChildren().add(n);
        //bind the model to the view
        mv.bind(module);
        
        //The 'anchor' calls allow our viewer to occupy the entire page.
        AnchorPane.setTopAnchor(n, 0.0);
        // Zero anchors on all four sides stretch the node to the edges of its parent. This only
        // takes effect while that parent is an AnchorPane.
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);
        
        return baseViewer;
    }

    public void initialiseView()
    {
    }
}
