package com.microchip.mikrobus.RS485;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.layout.AnchorPane;

public class RS485Viewer extends BaseViewer 
{
	/********************************************************************/
	// CLICK SPECIFIC VIEW COMPONENTS
	/********************************************************************/

	//enableRS485 component
	@MCCCustomToken("enableModule")
	@FXML
	public CheckBox enableRS485;				
	
	//redirectSTDIO component
	@MCCCustomToken("redirectSTDIO")
	@FXML
	public CheckBox redirectSTDIO;				//check box for enabling redirection of STDIO to RS485


	/********************************************************************/
	// VIEW INITIALISATION AND BINDING
	/********************************************************************/
	
	private static final URL fxmlResourceURL = RS485Viewer.class.getResource("RS485Viewer.fxml");

	/** Factory method for creating a view from RS485. */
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
		// The loaded FXML root holds both checkboxes and is placed inside the base viewer's
		// clickPane.
		baseViewer.clickPane.getChildren().add(n);

		/* Bind the viewer with the connected module */
		mv.bind(module);

		/*
		 * Edge insets, used to correctly display the module within the
		 * mikrobus
		 */
		AnchorPane.setTopAnchor(n, 0d);
		// The zero anchors only take effect if clickPane is an AnchorPane. In that case the node
		// stretches with it on every side.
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
