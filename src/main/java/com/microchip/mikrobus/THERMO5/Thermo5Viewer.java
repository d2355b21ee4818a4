/*
 * Builds the Thermo5 settings panel. createViewer makes the shared base viewer, loads
 * Thermo5Viewer.fxml into a second viewer, adds that viewer's root to the base viewer's clickPane
 * and binds it to the module, then returns the base viewer. The six checkboxes are injected from
 * the FXML and tied to the controller's on/off keys by @MCCCustomToken.
 */
package com.microchip.mikrobus.THERMO5;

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

public class Thermo5Viewer extends BaseViewer {

	/**
	 * Each token name must match a key created in Thermo5Controller.createCustomKeys. Int_Diode is
	 * tied to Diode0, and Ext_Diode1 to Ext_Diode3 are tied to Diode1 to Diode3.
	 */
	@MCCCustomToken("Thermo5_Diode0_Key")
	@FXML
	public CheckBox Int_Diode;
	@MCCCustomToken("Thermo5_Diode1_Key")
	@FXML
	public CheckBox Ext_Diode1;
	@MCCCustomToken("Thermo5_Diode2_Key")
	@FXML
	public CheckBox Ext_Diode2;
	@MCCCustomToken("Thermo5_Diode3_Key")
	@FXML
	public CheckBox Ext_Diode3;
	@MCCCustomToken("Thermo5_ExtendedRange_Key")
	@FXML
	public CheckBox Ext_Range;
	@MCCCustomToken("Thermo5_Comparator_Key")
	@FXML
	public CheckBox Comp_Mode;

	private static final URL fxmlResourceURL = Thermo5Viewer.class.getResource("Thermo5Viewer.fxml");

	public Thermo5Viewer() {
	}

	public static IModuleViewer createViewer(IModule module, ClassLoader classLoader) {

		MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, classLoader);
		IModuleViewer viewer = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), classLoader);
		Node node = viewer.getRootNode();

		baseViewer.clickPane.getChildren().add(node);
		viewer.bind(module);
		// Zero anchors on all four sides make the node stretch over the pane when its parent is an
		// AnchorPane.
		AnchorPane.setTopAnchor(node, 0.0);
		AnchorPane.setBottomAnchor(node, 0.0);
		AnchorPane.setRightAnchor(node, 0.0);
		AnchorPane.setLeftAnchor(node, 0.0);

		return baseViewer;
	}

	/**
	 * Casts the inherited controller field, so it throws if the field holds another controller
	 * type.
	 */
	protected Thermo5Controller getController() {
		return (Thermo5Controller) controller;
	}

	public void initialiseView() {
	}
}
