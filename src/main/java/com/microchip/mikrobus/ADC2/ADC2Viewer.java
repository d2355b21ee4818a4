/*
 * Builds the ADC2 click's view by loading ADC2Viewer.fxml and placing its root node in the shared
 * base viewer's click pane, bound to the module and anchored to every edge. It declares no
 * token-linked controls, since the ADC2 controller adds only the SPI configuration key.
 */
package com.microchip.mikrobus.ADC2;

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
 * This class defines the viewer
 *
 */
public class ADC2Viewer  extends BaseViewer 
{   
   private static final URL fxmlResourceURL = ADC2Viewer.class.getResource("ADC2Viewer.fxml");
    
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) 
    {
            MIKROBASEViewer baseViewer = (MIKROBASEViewer)MIKROBASEViewer.createViewer((MIKROBASE)module, cl);
            IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(ADC2Viewer.fxmlResourceURL), cl);
            Node n = mv.getRootNode();
            baseViewer.clickPane.getChildren().add(n);
            mv.bind(module);
        
            // Fill the click sub-pane to make it reflect any size changes to the base viewer
            AnchorPane.setTopAnchor(n, 0.0);
            AnchorPane.setBottomAnchor(n, 0.0);
            AnchorPane.setRightAnchor(n, 0.0);
            AnchorPane.setLeftAnchor(n, 0.0);
            
            // The base viewer is returned, so the ADC2 layout is shown inside the shared frame.
            return baseViewer;
    }

    public void initialiseView()
    {
        
    }
}
