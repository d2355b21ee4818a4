/*
 * Builds the noise click's settings pane and ties it to the controller: createViewer nests this
 * FXML view inside a MIKROBASEViewer created for the module and returns that outer viewer, and
 * initialiseView links the slider, text field and controller threshold so an edit in any one
 * reaches the others. The two combo boxes carry the names of the bufferedState and outputState
 * custom keys declared in NOISEController.
 */
package com.microchip.mikrobus.noise;

import com.microchip.mcc.core.annotation.MCCCustomToken;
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
import javafx.scene.control.ComboBox;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;
import javafx.util.converter.NumberStringConverter;

public class NOISEViewer extends BaseViewer
{
    @FXML public Slider noiseLevelSlider;
    @FXML public TextField noiseLevelText;
    @MCCCustomToken("bufferedState")
    @FXML
    public ComboBox<String> bufferedState;
    @MCCCustomToken("outputState")
    @FXML
    public ComboBox<String> outputState;
    private static final URL fxmlResourceURL = NOISEViewer.class.getResource("NOISEViewer.fxml");

    public static IModuleViewer createViewer(IModule module, ClassLoader cl)
    {
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);
        mv.bind(module);


        // Zero anchors on all four sides stretch the loaded view to fill clickPane.
        AnchorPane.setTopAnchor(n, 0d);
        AnchorPane.setBottomAnchor(n, 0d);
        AnchorPane.setRightAnchor(n, 0d);
        AnchorPane.setLeftAnchor(n, 0d);
        return baseViewer;

    }

    public void initialiseView()
    {
        // Truncates the slider to whole numbers; the nested setValue fires this listener once
        // more, but a whole value maps to itself, so it stops there. Example: 40.6 becomes 40.
        noiseLevelSlider.valueProperty().addListener((observable, oldValue, newValue) -> noiseLevelSlider.setValue(newValue.intValue()));
        noiseLevelSlider.valueProperty().bindBidirectional(((NOISEController) controller).getThresholdValue());

        // NumberStringConverter turns the slider value into text and parses typed text back into a
        // number.
        Bindings.bindBidirectional(noiseLevelText.textProperty(), noiseLevelSlider.valueProperty(), new NumberStringConverter());
    }
}
