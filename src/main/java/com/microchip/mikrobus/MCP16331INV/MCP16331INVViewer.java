/*
 * Builds the configuration view for the MCP16331INV click by nesting a pane loaded from
 * MCP16331INVViewer.fxml inside the shared base viewer. The VoltageValue text field edits the
 * "VoltVal" token and is limited to a float range.
 */
package com.microchip.mikrobus.MCP16331INV;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mcc.core.util.FloatValidator;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.math.BigDecimal;
import java.net.URL;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;

public class MCP16331INVViewer extends BaseViewer {
	@MCCCustomToken("VoltVal") @FXML
	public TextField VoltageValue;
	private static final URL fxmlResourceURL = MCP16331INVViewer.class.getResource("MCP16331INVViewer.fxml");

	public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
		MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer(((MIKROBASE) module), cl);
		
		// The FXML root is bound to the module and anchored at zero on all four sides so it fills
		// clickPane. The method returns the base viewer, not this one.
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
	
	public void initialiseView() {
		// Limits entries to floats between -5.4 and -2.7; the controller's default of -5 lies
		// inside this range.
		this.setValidator(VoltageValue, new FloatValidator(BigDecimal.valueOf(-5.4), BigDecimal.valueOf(-2.7)));
	}
}
