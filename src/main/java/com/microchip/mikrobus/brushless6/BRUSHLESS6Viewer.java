package com.microchip.mikrobus.brushless6;

import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.beans.binding.Bindings;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;
import javafx.util.converter.NumberStringConverter;

/**
 * Viewer for the Brushless 6 click: a speed slider and a text box nested inside the shared click
 * pane.
 */
public class BRUSHLESS6Viewer extends BaseViewer {
    @FXML
    public Slider speedSlider;

    @FXML
    public TextField speedText;

    private static final URL fxmlResourceURL = BRUSHLESS6Viewer.class.getResource("BRUSHLESS6Viewer.fxml");

    /**
     * Returns the base viewer, not the FXML viewer. The zero anchors make the loaded root fill the
     * click pane on every side.
     */
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {

        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);

        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);

        Node n = mv.getRootNode();

        // All configured nodes are added to the click pane with Anchor constraints to take all of its space
        baseViewer.clickPane.getChildren().add(n);

        // Execute the view binding to the controller
        mv.bind(module);

        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);

        return baseViewer;
    }

    /**
     * Snapping truncates with intValue, so 42.7 becomes 42, and the nested setValue fires once
     * more with a whole value. The bidirectional binding first copies the controller's speed into
     * the slider, so the view opens on the stored value. The text box then takes the slider's
     * value through the converter.
     */
    public void initialiseView() {
        // Snap the slider to whole numbers
        speedSlider.valueProperty().addListener((observable, oldValue, newValue) ->
                                                        speedSlider.setValue(newValue.intValue()));

        // Bind it to the Controller
        speedSlider.valueProperty().bindBidirectional(((BRUSHLESS6Controller) controller).getSpeedValue());

        // Keep the text box in sync with the slider
        Bindings.bindBidirectional(speedText.textProperty(),
                                   speedSlider.valueProperty(),
                                   new NumberStringConverter());
    }
}
