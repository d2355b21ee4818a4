/*
 * Builds the TempLog settings pane. createViewer makes the shared base viewer, loads this class's
 * FXML, places its root inside the base viewer's click pane and binds it to the module. Six combo
 * boxes each show one controller setting.
 */
package com.microchip.mikrobus.TempLog;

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
import javafx.scene.control.ComboBox;
import javafx.scene.layout.AnchorPane;

public class TempLogViewer extends BaseViewer {
	@MCCCustomToken("modeSelect")
	@FXML
	public ComboBox<String> modeBox;

	@MCCCustomToken("resoSelect")
	@FXML
	public ComboBox<String> resoBox;

	@MCCCustomToken("ftSelect")
	@FXML
	public ComboBox<String> ftBox;

	@MCCCustomToken("apSelect")
	@FXML
	public ComboBox<String> apBox;

	@MCCCustomToken("tmSelect")
	@FXML
	public ComboBox<String> tmBox;

	@MCCCustomToken("smSelect")
	@FXML
	public ComboBox<String> smBox;

	/**
	 * Resolved once, when the class loads, next to this class's own resources.
	 */
	private static final URL fxmlResourceURL = TempLogViewer.class.getResource("TempLogViewer.fxml");

	/**
	 * Loads the xml into the click pane of the base viewer
	 *
	 * @param module
	 * @param cl
	 * @return
	 */
	public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
		MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
		IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
		Node n = mv.getRootNode();
		baseViewer.clickPane.getChildren().add(n);
		mv.bind(module);
		// Zero anchors on all four sides stretch the loaded view to fill the click pane.
		AnchorPane.setTopAnchor(n, 0D);
		AnchorPane.setBottomAnchor(n, 0D);
		AnchorPane.setRightAnchor(n, 0D);
		AnchorPane.setLeftAnchor(n, 0D);
		// Returns the base viewer rather than the loaded one, so the caller receives the combined
		// pane.
		return baseViewer;
	}

	/**
	 * Create any views , add entries change colours etc after View is created
	 */
	public void initialiseView() {

	}

}
