package com.microchip.mikrobus.TX420mA;

import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;

public class TX420mAViewer extends BaseViewer
{
	/**
	 * Resolved once, relative to this class's package.
	 */
	private static final URL fxmlResourceURL = TX420mAViewer.class.getResource("TX420mAViewer.fxml");

	/**
	 * Loads the xml into the click pane of the base viewer
	 *
	 * @param module
	 * @param cl
	 * @return
	 */
	public static IModuleViewer createViewer(IModule module, ClassLoader cl)
	{

		// The shared base viewer is built first and is what gets returned. The click's own FXML
		// view is placed inside its click pane.
		MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
		IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL),cl);
		Node n = mv.getRootNode();
		baseViewer.clickPane.getChildren().add(n);
		mv.bind(module);
		// Zero anchors on all four sides stretch the click view to fill the click pane.
		AnchorPane.setTopAnchor(n, 0D);
		AnchorPane.setBottomAnchor(n, 0D);
		AnchorPane.setRightAnchor(n, 0D);
		AnchorPane.setLeftAnchor(n, 0D);
		return baseViewer;
	}

	/**
	 * Used if getViewer is not available
	 *
	 * @return TX420mAController
	 */
	protected TX420mAController getController()
	{
		return (TX420mAController) controller;
	}

	/**
	 * overide this method used in multiple viewers
	 */
	public void initialiseView()
	{

	}

}
