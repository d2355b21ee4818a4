/*
 * Builds the configuration panel for this click by loading its FXML, placing the loaded root
 * inside the base viewer's click pane and binding it to the module. initialiseView then links each
 * of the four sliders both ways, to its channel property on the controller and to its text field,
 * and snaps slider values to whole numbers. The check boxes and combo box are tied to token keys
 * by name through their annotations.
 */
package com.microchip.mikrobus.DIGIPOT5;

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
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;
import javafx.util.converter.NumberStringConverter;

public class DIGIPOT5Viewer extends BaseViewer {

    @MCCCustomToken("comboSettings")
    @FXML
    public ComboBox<String> comboSettings;

    @FXML
    public Slider resistanceSlider0;
    @FXML
    public Slider resistanceSlider1;
    @FXML
    public Slider resistanceSlider2;
    @FXML
    public Slider resistanceSlider3;
    
    @FXML
    public TextField resistanceText0;
    @FXML
    public TextField resistanceText1;
    @FXML
    public TextField resistanceText2;
    @FXML
    public TextField resistanceText3;
    
    @MCCCustomToken("saveChannel0")
    @FXML
    public CheckBox saveCheckBox0;
    @MCCCustomToken("saveChannel1")
    @FXML
    public CheckBox saveCheckBox1;
    @MCCCustomToken("saveChannel2")
    @FXML
    public CheckBox saveCheckBox2;
    @MCCCustomToken("saveChannel3")
    @FXML
    public CheckBox saveCheckBox3;

    /**
     * Resolved relative to this class's package when the class loads; the URL is null if the file
     * is missing.
     */
    private static final URL fxmlResourceURL = DIGIPOT5Viewer.class.getResource("DIGIPOT5Viewer.fxml");

    /**
     * Returns the base viewer rather than the FXML viewer; the FXML root becomes a child of the
     * base viewer's click pane.
     */
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);

        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);

        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);
        mv.bind(module);

        // Anchoring all four sides at 0 stretches the FXML root to fill the click pane.
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);

        return baseViewer;
    }

    public void initialiseView() {
        // Each slider snaps to whole values and is bound to its controller channel and text field
        resistanceSlider0.valueProperty().addListener((observable, oldValue, newValue) -> resistanceSlider0.setValue(newValue.intValue()));
        // bindBidirectional first copies the controller's value into the slider, so the view shows
        // the stored resistance rather than the slider's FXML default.
        resistanceSlider0.valueProperty().bindBidirectional(((DIGIPOT5Controller)controller).getResistanceChannel0());
        // The converter formats numbers with the default locale, and text typed into the field is
        // parsed back into the slider value, which then reaches the controller.
        Bindings.bindBidirectional(resistanceText0.textProperty(), resistanceSlider0.valueProperty(), new NumberStringConverter());
 
        // Channels 1 to 3 repeat the same snapping, controller binding and text binding with their
        // own controls.
        resistanceSlider1.valueProperty().addListener((observable, oldValue, newValue) -> resistanceSlider1.setValue(newValue.intValue()));
        resistanceSlider1.valueProperty().bindBidirectional(((DIGIPOT5Controller)controller).getResistanceChannel1());
        Bindings.bindBidirectional(resistanceText1.textProperty(), resistanceSlider1.valueProperty(), new NumberStringConverter());
    
        resistanceSlider2.valueProperty().addListener((observable, oldValue, newValue) -> resistanceSlider2.setValue(newValue.intValue()));
        resistanceSlider2.valueProperty().bindBidirectional(((DIGIPOT5Controller)controller).getResistanceChannel2());
        Bindings.bindBidirectional(resistanceText2.textProperty(), resistanceSlider2.valueProperty(), new NumberStringConverter());
    
        resistanceSlider3.valueProperty().addListener((observable, oldValue, newValue) -> resistanceSlider3.setValue(newValue.intValue()));
        resistanceSlider3.valueProperty().bindBidirectional(((DIGIPOT5Controller)controller).getResistanceChannel3());
        Bindings.bindBidirectional(resistanceText3.textProperty(), resistanceSlider3.valueProperty(), new NumberStringConverter());
    
    }

}
