package com.microchip.mikrobus.RS232;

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
 * Viewer for the RS232 click. It declares no bound fields and is shown inside the shared mikroBUS
 * viewer.
 */
public class RS232Viewer extends BaseViewer 
{
	/** The URL for the FXML that defines this View */
	private static final URL fxmlResourceURL = RS232Viewer.class.getResource("RS232Viewer.fxml");

	/** Factory method for creating a view from RS232.
	 * 
	 */
	public static IModuleViewer createViewer(IModule module, ClassLoader cl) 
	{
		/*
		 * Mikrobus module FXML
		 */
		MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);

		/*
		 * Create a Viewer from FXML using the given class loader
		 */
		IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);

		/* Add the module viewer's view to the mikrobus viewer */
		Node n = mv.getRootNode();
		baseViewer.clickPane.getChildren().add(n);

		/* Bind the viewer with the connected module */
		mv.bind(module);

		/*
		 * Edge insets, used to correctly display the module within the
		 * mikrobus
		 */
		AnchorPane.setTopAnchor(n, 0d);
		// The zero anchors only take effect if clickPane is an AnchorPane. In that case the node
		// stretches with it on all four sides.
		AnchorPane.setBottomAnchor(n, 0d);
		AnchorPane.setRightAnchor(n, 0d);
		AnchorPane.setLeftAnchor(n, 0d);

		// Returns the base viewer that wraps the click view, not mv.
		return baseViewer;
	}

	public void initialiseView() 
	{	
	}
}
