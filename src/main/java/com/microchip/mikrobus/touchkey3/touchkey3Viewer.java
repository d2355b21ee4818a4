/*
 * Builds the TouchKey3 configuration view by nesting a layout loaded from touchkey3Viewer.fxml
 * inside the shared base viewer. createViewer makes the base viewer and loads the FXML view. It
 * then adds the view's root to the base viewer's click pane, binds that view to the module and
 * returns the outer base viewer.
 */
package com.microchip.mikrobus.touchkey3;

import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;

public class touchkey3Viewer extends BaseViewer {
	
		
	  /**
	   * Resolved once when the class loads, and null if the FXML resource is not in the package.
	   */
	  private static final URL fxmlResourceURL;	  
	  
	    static {       
	        fxmlResourceURL = touchkey3Viewer.class.getResource("touchkey3Viewer.fxml");
	    }	  
	    public void initialiseView() {
	    	
	    }
	    public static IModuleViewer createViewer(final IModule module, final ClassLoader cl) {
	    	
	    	// The module must be a MIKROBASE and the returned viewer a MIKROBASEViewer, or the
	    	// casts fail.
	    	MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE)module, cl);
	    	
	        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
	        
	        final Node n = mv.getRootNode();
	        baseViewer.clickPane.getChildren().add(n);
	        mv.bind(module);
	        
	        // Stretch the click view to fill the base viewer's click pane
	        AnchorPane.setTopAnchor(n, 0.0);
	        AnchorPane.setBottomAnchor(n, 0.0);
	        AnchorPane.setRightAnchor(n, 0.0);
	        AnchorPane.setLeftAnchor(n, 0.0);
	        
	        // Callers get the outer viewer, and the click view is reached only through its click
	        // pane.
	        return baseViewer;
			
	    }
}
