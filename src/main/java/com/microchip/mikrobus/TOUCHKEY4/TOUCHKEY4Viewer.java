/*
 * Builds the TOUCHKEY4 settings panel the same way as the Thermo5 viewer. createViewer makes the
 * base viewer, loads TOUCHKEY4Viewer.fxml into a second viewer, adds that viewer's root to the
 * base viewer's clickPane, binds it to the module, and returns the base viewer rather than the
 * inner one.
 */
package com.microchip.mikrobus.TOUCHKEY4;

import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;

public class TOUCHKEY4Viewer extends BaseViewer {
	private static final URL fxmlResourceURL
	= TOUCHKEY4Viewer.class.getResource("TOUCHKEY4Viewer.fxml");

	public TOUCHKEY4Viewer() {
	}

	public static IModuleViewer createViewer(IModule module, ClassLoader classLoader) {
		MIKROBASEViewer baseViewer =(MIKROBASEViewer)MIKROBASEViewer.createViewer((MIKROBASE)module, classLoader);
		IModuleViewer viewer = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), classLoader);
		Node node = viewer.getRootNode();
		baseViewer.clickPane.getChildren().add(node);
		viewer.bind(module);

		// Zero anchors stretch the node over the whole pane when its parent is an AnchorPane.
		AnchorPane.setTopAnchor    (node, 0d);
		AnchorPane.setBottomAnchor (node, 0d);
		AnchorPane.setRightAnchor  (node, 0d);
		AnchorPane.setLeftAnchor   (node, 0d);
		return baseViewer;
	}

	public void initialiseView() {
	}
}
