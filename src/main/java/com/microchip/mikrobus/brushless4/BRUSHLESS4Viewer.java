/*
 * Builds the Brushless 4 panel by loading its FXML layout and nesting it, anchored to all four
 * edges, inside the common base viewer's click pane. It then links a speed slider and a text field
 * to the controller's speed property. A change made in either control reaches the controller,
 * whose listener stores it in the token store. The base viewer is what is returned to the caller.
 */
package com.microchip.mikrobus.brushless4;

import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.beans.binding.Bindings;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;
import javafx.util.converter.NumberStringConverter;

public class BRUSHLESS4Viewer extends BaseViewer {

    /**
     * Injected from BRUSHLESS4Viewer.fxml and only usable after loading; initialiseView relies on
     * both this field and speedText.
     */
    @FXML
    public Slider speedSlider;
    @FXML
    public TextField speedText;
    
    /**
     * Layout resource resolved relative to this class.
     */
    private static final URL fxmlResourceURL = BRUSHLESS4Viewer.class.getResource("BRUSHLESS4Viewer.fxml");

    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE)module, cl);
        // The click layout is loaded as its own viewer, separate from the base viewer that hosts
        // it.
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();
        // The root node must be added to clickPane before the anchors are set, because AnchorPane
        // constraints only take effect on children of an AnchorPane.
        baseViewer.clickPane.getChildren().add(n);
        mv.bind(module);
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);
        return baseViewer;
    }
    
    /*
        Use this method to set binding between Controller and your view
    */
    public void initialiseView() {
        // Snaps the slider to whole numbers: a drag to 37.6 is reset to 37, which fires this
        // listener once more with 37.0, and that value no longer changes anything.
        speedSlider.valueProperty().addListener((ObservableValue<? extends Number> observable, Number oldValue, Number newValue) ->
        {
            speedSlider.setValue(newValue.intValue());
        });
        
        
        // Because the binding is bidirectional, slider moves update the controller's speedValue,
        // and its listener stores them in the token; the controller must be a BRUSHLESS4Controller
        // for this cast to work.
        speedSlider.valueProperty().bindBidirectional(((BRUSHLESS4Controller)this.controller).getSpeedValue());
        // The text field shows the slider value as a formatted number, and typed text is parsed
        // back into the slider, which in turn updates the controller.
        Bindings.bindBidirectional(speedText.textProperty(), speedSlider.valueProperty(),
            new NumberStringConverter());
    }
    
}
