package com.microchip.mikrobus.MCP16331;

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

public class MCP16331Viewer extends BaseViewer
{
	/*
	 * Text box bound to the VoltVal custom key created in MCP16331Controller
	 */
	 @MCCCustomToken("VoltVal")
	 @FXML public TextField VoltageValue;
    private static final URL fxmlResourceURL = MCP16331Viewer.class.getResource("MCP16331Viewer.fxml");

    public static IModuleViewer createViewer(IModule module, ClassLoader cl)
    {
        // The base pane is what gets returned, so the click's FXML only shows up through
        // clickPane.
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl); 		// To add MIKROBASE.fxml to the click box
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);			// creating viewer from the click's FXML
        Node n =  mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);		//  baseViewer is MIKROBASE.fxml, adding our fxml as child node
        mv.bind(module);								// binding module and our viewer
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);
        return baseViewer;
    }

    /**
     * The validator refuses values outside 2.25 to 12, and the default of 5 passes.
     */
    public void initialiseView()
    {
    	// Accepted output voltage range: 2.25 to 12
    	setValidator(VoltageValue,new FloatValidator(BigDecimal.valueOf(2.25), BigDecimal.valueOf(12)));
    }
    
	
}
