/*
 * Provides the JavaFX configuration view for a thumb-stick click board. createViewer builds the
 * shared MIKROBASEViewer, loads this class's FXML view, places it in the base viewer's clickPane
 * and binds it to the module. initialiseView sets the combo boxes to their defaults, writes
 * starting label text and links the threshold text field and slider so that a change to one
 * updates the other. On every call, displayValue reads the three combo values, shows one of four
 * orientation images and rebuilds the eight position labels. Because displayValue reads the combo
 * values directly, each one must already be set, as initialiseView does, before it runs.
 */
package com.microchip.mikrobus.thumbStick;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;

public class thumbStickViewer extends BaseViewer{
    /**
     * Picks which edge counts as up; displayValue handles Top, Bottom, Left and Right, and any
     * other value leaves the images and labels as they were.
     */
    @MCCCustomToken(value = "mccUpPosition")
    @FXML public ComboBox<String> comboUpPosition;
    
    /**
     * Four orientation pictures; initialiseView and each handled branch of displayValue make
     * exactly one of them visible and hide the other three.
     */
    @FXML public ImageView imageUpUp;
    @FXML public ImageView imageUpDown;
    @FXML public ImageView imageUpRight;
    @FXML public ImageView imageUpLeft;
    
    /**
     * Default or Mirrored; in displayValue, Mirrored swaps the direction names along one axis and
     * flips the first hex value between 0x000 and 0xFFF, leaving 0x7FF in place.
     */
    @MCCCustomToken(value  = "mccHorizontalMode")
    @FXML public ComboBox<String> comboHorizontalMode;
    /**
     * Default or Mirrored; in displayValue, Mirrored swaps the direction names along the other
     * axis and flips the second hex value between 0x000 and 0xFFF, leaving 0x7FF in place.
     */
    @MCCCustomToken(value  = "mccVerticalMode")
    @FXML public ComboBox<String> comboVerticalMode;
    
    /**
     * Edge-centre labels: displayValue fills the top and bottom ones from topCenter and
     * bottomCenter, and the left and right ones from centerLeft and centerRight.
     */
    @FXML public Label labelTopVertical;
    @FXML public Label labelBottomVertical;
    @FXML public Label labelLeftHorizontal;
    @FXML public Label labelRightHorizontal;
    
    /**
     * Corner labels; displayValue writes each as a direction name followed by two hex values, for
     * example "(Up-Left) | [0x000], [0x000]".
     */
    @FXML public Label labelTopLeft;
    @FXML public Label labelTopRight;
    @FXML public Label labelBottomLeft;
    @FXML public Label labelBottomRight;
    
    /**
     * Threshold as typed text; the text listener in initialiseView accepts only digit text and
     * clamps it to 10..90.
     */
    @MCCCustomToken(value  = "mccThresholdValue")
    @FXML public TextField textThreshold;
    /**
     * Mirrors textThreshold; each listener writes into the other control, so either one can be the
     * source of a change.
     */
    @FXML public Slider sliderThreshold;
    /**
     * Hidden by initialiseView, and nothing in this class shows it again.
     */
    @FXML public Label labelThreshold;
    
    /**
     * Resolved once, relative to this class's package; Class.getResource returns null if the FXML
     * is not found there.
     */
    private static final URL fxmlResourceURL = thumbStickViewer.class.getResource("thumbStickViewer.fxml");

    /**
     * Returns the MIKROBASEViewer rather than the viewer built from this FXML, so callers get the
     * common base frame with this view nested inside it.
     */
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE)module, cl);
        // Builds the module-specific view from thumbStickViewer.fxml, loading it through the same
        // class loader as the base viewer.
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();
        // Adds the loaded root node as a child of the base viewer's clickPane, which holds the
        // module-specific part of the base frame.
        baseViewer.clickPane.getChildren().add(n);
        mv.bind(module);
        // Zero anchors on all four sides stretch the node to fill clickPane; they take effect only
        // if clickPane lays out its children as an AnchorPane.
        AnchorPane.setTopAnchor (n, 0.0);
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);
        return baseViewer;
    }
    
    /**
     * Sets the starting state that displayValue relies on: all three combo values are non-null
     * afterwards, so displayValue's equals calls can run.
     */
    public void initialiseView()
    {
        // Top up-position pairs with the imageUpUp picture, matching what displayValue shows for
        // Top.
        comboUpPosition.setValue("Top");
        imageUpUp.setVisible(true);
        imageUpDown.setVisible(false);
        imageUpLeft.setVisible(false);
        imageUpRight.setVisible(false);
        comboHorizontalMode.setValue("Default");
        comboVerticalMode.setValue("Default");
        // Placeholder text; the first displayValue call replaces it in its own format, direction
        // name first and then two hex values.
        labelTopVertical.setText("[0x000] | (Up)");
        labelBottomVertical.setText("[0xFFF] | (Down)");
        labelLeftHorizontal.setText("[0x000] | (Left)");
        labelRightHorizontal.setText("[0xFFF] | (Right)");
        labelTopLeft.setText("[0x000], [0x000] | (Up-Left)");
        labelTopRight.setText("[0x000], [0xFFF] | (Up-Right)");
        labelBottomLeft.setText("[0xFFF], [0x000] | (Down-Left)");
        labelBottomRight.setText("[0xFFF], [0xFFF] | (Down-Right)");
        // The threshold label and field start hidden and the field also disabled; the slider's
        // visibility is left unchanged.
        labelThreshold.setVisible(false);
        textThreshold.setVisible(false);
        textThreshold.setDisable(true);
        
        // Reject non-numeric input, clamp the threshold to 10..90 and keep the slider in sync
        textThreshold.textProperty().addListener(new ChangeListener <String>(){
                @Override
                public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
                    // Holds the text the slider will follow: the new text if accepted, the
                    // restored old text if rejected, or the clamped value.
                    String setSliderTo = newValue;
                    // The pattern needs at least one character, so clearing the field fails it as
                    // well and brings back the previous text.
                    if (!newValue.matches("^[\\d\\.]+$"))
                    {
                        // Setting oldValue changes the text again, so this listener runs a second,
                        // nested time with oldValue as the new value.
                        textThreshold.setText(oldValue);
                        // Fires an ActionEvent on the field, as a user commit would, so any action
                        // handler on it sees the corrected text.
                        textThreshold.fireEvent(new ActionEvent());
                        setSliderTo = oldValue;
                    }
                    else
                    {
                    // The text is parsed as a whole number here; for example, "55" passes
                    // unchanged and the slider is set to 55.0.
                    int value = Integer.valueOf(newValue);
                    // 90 itself enters this branch but is clamped back to 90; 95 becomes 90 and 7
                    // becomes 10, and the corrected text is written back.
                    if (value >= 90 || value < 10)
                    {
                        value = Math.max(Math.min(value, 90), 10);
                        textThreshold.setText(String.valueOf(value));
                        textThreshold.fireEvent(new ActionEvent());
                        setSliderTo = String.valueOf(value);
                    }
                    }
                    // Reached on every path, so the slider always follows the accepted, restored
                    // or clamped text.
                    sliderThreshold.setValue(Double.valueOf(setSliderTo));
                }
            });
        
        // Pushes slider moves into the text field, which then runs the text listener above, so
        // slider values also pass through the same clamp.
        sliderThreshold.valueProperty().addListener(new ChangeListener<Number>() {
                @Override 
                public void changed(ObservableValue<? extends Number> ov, 
                    Number old_val, Number new_val)  {
                    // intValue truncates, so 42.7 becomes "42", and the text listener then sets
                    // the slider to 42.0; a slider value of 5 becomes text "10" after clamping.
                    textThreshold.setText(String.valueOf(new_val.intValue()));
                    textThreshold.fireEvent(new ActionEvent());
                }
            });
    }
    
    /**
     * Whatever key changed, rebuilds every label from the current up position and the two mode
     * values after the base class has handled the key.
     */
    @Override
    public void displayValue(ITokenKey key) 
    {
        // One builder per label position; each receives a direction name, then the first hex value
        // with a comma, then the second hex value.
        StringBuilder topCenter = new StringBuilder();
        StringBuilder topLeft = new StringBuilder();
        StringBuilder topRight = new StringBuilder();
        StringBuilder bottomCenter = new StringBuilder();
        StringBuilder bottomLeft = new StringBuilder();
        StringBuilder bottomRight = new StringBuilder();
        StringBuilder centerLeft = new StringBuilder();
        StringBuilder centerRight = new StringBuilder();
        // Runs the base class's handling of the key before the combo values are read below.
        super.displayValue(key);
        // Top branch, for example with both modes Default: topLeft becomes "(Up-Left) | [0x000],
        // [0x000]" and topRight becomes "(Up-Right) | [0xFFF], [0x000]".
        if (comboUpPosition.getValue().equals("Top"))
        {
        imageUpUp.setVisible(true);
        imageUpDown.setVisible(false);
        imageUpLeft.setVisible(false);
        imageUpRight.setVisible(false);
        // Direction names for the four mode pairs; the final else covers Mirrored/Mirrored and
        // also any pair not matched by the three tests above.
        if (comboVerticalMode.getValue().equals("Default") && comboHorizontalMode.getValue().equals("Default"))
        {
            topCenter.append("(Up) | ");
            topLeft.append("(Up-Left) | ");
            topRight.append("(Up-Right) | ");
            centerLeft.append("(Left) | ");
            centerRight.append("(Right) | ");
            bottomCenter.append("(Down) | ");
            bottomLeft.append("(Down-Left) | ");
            bottomRight.append("(Down-Right) | ");
        }
        else if (comboVerticalMode.getValue().equals("Default") && comboHorizontalMode.getValue().equals("Mirrored"))
        {
            topCenter.append("(Up) | ");
            topLeft.append("(Up-Right) | ");
            topRight.append("(Up-Left) | ");
            centerLeft.append("(Right) | ");
            centerRight.append("(Left) | ");
            bottomCenter.append("(Down) | ");
            bottomLeft.append("(Down-Right) | ");
            bottomRight.append("(Down-Left) | ");
        }
        else if (comboVerticalMode.getValue().equals("Mirrored") && comboHorizontalMode.getValue().equals("Default"))
        {
            topCenter.append("(Down) | ");
            topLeft.append("(Down-Left) | ");
            topRight.append("(Down-Right) | ");
            centerLeft.append("(Left) | ");
            centerRight.append("(Right) | ");
            bottomCenter.append("(Up) | ");
            bottomLeft.append("(Up-Left) | ");
            bottomRight.append("(Up-Right) | ");
        }
        else
        {
            topCenter.append("(Down) | ");
            topLeft.append("(Down-Right) | ");
            topRight.append("(Down-Left) | ");
            centerLeft.append("(Right) | ");
            centerRight.append("(Left) | ");
            bottomCenter.append("(Up) | ");
            bottomLeft.append("(Up-Right) | ");
            bottomRight.append("(Up-Left) | ");
        }
        // With Top up, the first hex value changes from column to column (left 0x000, centre
        // 0x7FF, right 0xFFF when Default); any non-Default value takes the reversed set.
        if (comboHorizontalMode.getValue().equals("Default"))
        {
            topLeft.append("[0x000], ");
            topCenter.append("[0x7FF], ");
            topRight.append("[0xFFF], ");
            bottomLeft.append("[0x000], ");
            bottomCenter.append("[0x7FF], ");
            bottomRight.append("[0xFFF], ");
            centerLeft.append("[0x000], ");
            centerRight.append("[0xFFF], ");
        }
        else
        {
            topLeft.append("[0xFFF], ");
            topCenter.append("[0x7FF], ");
            topRight.append("[0x000], ");
            bottomLeft.append("[0xFFF], ");
            bottomCenter.append("[0x7FF], ");
            bottomRight.append("[0x000], ");
            centerLeft.append("[0xFFF], ");
            centerRight.append("[0x000], ");
        }
        // With Top up, the second hex value changes from row to row (top 0x000, centre 0x7FF,
        // bottom 0xFFF when Default); any non-Default value takes the reversed set.
        if (comboVerticalMode.getValue().equals("Default"))
        {
            topLeft.append("[0x000]");
            topCenter.append("[0x000]");
            topRight.append("[0x000]");
            bottomLeft.append("[0xFFF]");
            bottomCenter.append("[0xFFF]");
            bottomRight.append("[0xFFF]");
            centerLeft.append("[0x7FF]");
            centerRight.append("[0x7FF]");
        }
        else
        {
            topLeft.append("[0xFFF]");
            topCenter.append("[0xFFF]");
            topRight.append("[0xFFF]");
            bottomLeft.append("[0x000]");
            bottomCenter.append("[0x000]");
            bottomRight.append("[0x000]");
            centerLeft.append("[0x7FF]");
            centerRight.append("[0x7FF]");
        }
                // Each builder goes to the label at the same place on the pad: topCenter to
                // labelTopVertical, centerLeft to labelLeftHorizontal, and so on.
                labelTopLeft.setText(topLeft.toString());
        labelTopVertical.setText(topCenter.toString());
        labelTopRight.setText(topRight.toString());
        labelLeftHorizontal.setText(centerLeft.toString());
        labelRightHorizontal.setText(centerRight.toString());
        labelBottomLeft.setText(bottomLeft.toString());
        labelBottomVertical.setText(bottomCenter.toString());
        labelBottomRight.setText(bottomRight.toString());
        }
        else if (comboUpPosition.getValue().equals("Bottom"))
        {
            // Bottom is Top turned 180 degrees: with both modes Default the names match Top's
            // Mirrored/Mirrored set and both hex values reverse, so topLeft becomes "(Down-Right)
            // | [0xFFF], [0xFFF]".
            imageUpUp.setVisible(false);
            imageUpDown.setVisible(true);
            imageUpLeft.setVisible(false);
            imageUpRight.setVisible(false);
            if (comboVerticalMode.getValue().equals("Default") && comboHorizontalMode.getValue().equals("Default"))
        {
            topCenter.append("(Down) | ");
            topLeft.append("(Down-Right) | ");
            topRight.append("(Down-Left) | ");
            centerLeft.append("(Right) | ");
            centerRight.append("(Left) | ");
            bottomCenter.append("(Up) | ");
            bottomLeft.append("(Up-Right) | ");
            bottomRight.append("(Up-Left) | ");
        }
        else if (comboVerticalMode.getValue().equals("Default") && comboHorizontalMode.getValue().equals("Mirrored"))
        {
            topCenter.append("(Down) | ");
            topLeft.append("(Down-Left) | ");
            topRight.append("(Down-Right) | ");
            centerLeft.append("(Left) | ");
            centerRight.append("(Right) | ");
            bottomCenter.append("(Up) | ");
            bottomLeft.append("(Up-Left) | ");
            bottomRight.append("(Up-Right) | ");
        }
        else if (comboVerticalMode.getValue().equals("Mirrored") && comboHorizontalMode.getValue().equals("Default"))
        {
            topCenter.append("(Up) | ");
            topLeft.append("(Up-Right) | ");
            topRight.append("(Up-Left) | ");
            centerLeft.append("(Right) | ");
            centerRight.append("(Left) | ");
            bottomCenter.append("(Down) | ");
            bottomLeft.append("(Down-Right) | ");
            bottomRight.append("(Down-Left) | ");
        }
        else
        {
            topCenter.append("(Up) | ");
            topLeft.append("(Up-Left) | ");
            topRight.append("(Up-Right) | ");
            centerLeft.append("(Left) | ");
            centerRight.append("(Right) | ");
            bottomCenter.append("(Down) | ");
            bottomLeft.append("(Down-Left) | ");
            bottomRight.append("(Down-Right) | ");
        }
        // Same column rule as for Top, with the ends reversed: left column 0xFFF and right column
        // 0x000 when Default.
        if (comboHorizontalMode.getValue().equals("Default"))
        {
            topLeft.append("[0xFFF], ");
            topCenter.append("[0x7FF], ");
            topRight.append("[0x000], ");
            bottomLeft.append("[0xFFF], ");
            bottomCenter.append("[0x7FF], ");
            bottomRight.append("[0x000], ");
            centerLeft.append("[0xFFF], ");
            centerRight.append("[0x000], ");
        }
        else
        {
            topLeft.append("[0x000], ");
            topCenter.append("[0x7FF], ");
            topRight.append("[0xFFF], ");
            bottomLeft.append("[0x000], ");
            bottomCenter.append("[0x7FF], ");
            bottomRight.append("[0xFFF], ");
            centerLeft.append("[0x000], ");
            centerRight.append("[0xFFF], ");
        }
        // Same row rule as for Top, with the ends reversed: top row 0xFFF and bottom row 0x000
        // when Default.
        if (comboVerticalMode.getValue().equals("Default"))
        {
            topLeft.append("[0xFFF]");
            topCenter.append("[0xFFF]");
            topRight.append("[0xFFF]");
            bottomLeft.append("[0x000]");
            bottomCenter.append("[0x000]");
            bottomRight.append("[0x000]");
            centerLeft.append("[0x7FF]");
            centerRight.append("[0x7FF]");
        }
        else
        {
            topLeft.append("[0x000]");
            topCenter.append("[0x000]");
            topRight.append("[0x000]");
            bottomLeft.append("[0xFFF]");
            bottomCenter.append("[0xFFF]");
            bottomRight.append("[0xFFF]");
            centerLeft.append("[0x7FF]");
            centerRight.append("[0x7FF]");
        }
        // Same label mapping as the Top branch.
        labelTopLeft.setText(topLeft.toString());
        labelTopVertical.setText(topCenter.toString());
        labelTopRight.setText(topRight.toString());
        labelLeftHorizontal.setText(centerLeft.toString());
        labelRightHorizontal.setText(centerRight.toString());
        labelBottomLeft.setText(bottomLeft.toString());
        labelBottomVertical.setText(bottomCenter.toString());
        labelBottomRight.setText(bottomRight.toString());

        }
        else if (comboUpPosition.getValue().equals("Left"))
        {
        // For Left the axes swap: the first hex value changes from row to row and the second from
        // column to column, so with both modes Default topLeft becomes "(Up-Right) | [0xFFF],
        // [0x000]".
        imageUpUp.setVisible(false);
        imageUpDown.setVisible(false);
        imageUpLeft.setVisible(true);
        imageUpRight.setVisible(false);
        if (comboVerticalMode.getValue().equals("Default") && comboHorizontalMode.getValue().equals("Default"))
        {
            topCenter.append("(Right) | ");
            topLeft.append("(Up-Right) | ");
            topRight.append("(Down-Right) | ");
            centerLeft.append("(Up) | ");
            centerRight.append("(Down) | ");
            bottomCenter.append("(Left) | ");
            bottomLeft.append("(Up-Left) | ");
            bottomRight.append("(Down-Left) | ");
        }
        else if (comboVerticalMode.getValue().equals("Default") && comboHorizontalMode.getValue().equals("Mirrored"))
        {
            topCenter.append("(Right) | ");
            topLeft.append("(Down-Right) | ");
            topRight.append("(Up-Right) | ");
            centerLeft.append("(Down) | ");
            centerRight.append("(Up) | ");
            bottomCenter.append("(Left) | ");
            bottomLeft.append("(Down-Left) | ");
            bottomRight.append("(Up-Left) | ");
        }
        else if (comboVerticalMode.getValue().equals("Mirrored") && comboHorizontalMode.getValue().equals("Default"))
        {
            topCenter.append("(Left) | ");
            topLeft.append("(Up-Left) | ");
            topRight.append("(Down-Left) | ");
            centerLeft.append("(Up) | ");
            centerRight.append("(Down) | ");
            bottomCenter.append("(Right) | ");
            bottomLeft.append("(Up-Right) | ");
            bottomRight.append("(Down-Right) | ");
        }
        else
        {
            topCenter.append("(Left) | ");
            topLeft.append("(Down-Left) | ");
            topRight.append("(Up-Left) | ");
            centerLeft.append("(Down) | ");
            centerRight.append("(Up) | ");
            bottomCenter.append("(Right) | ");
            bottomLeft.append("(Down-Right) | ");
            bottomRight.append("(Up-Right) | ");
        }
        // The first hex value follows the row here: top 0xFFF, centre 0x7FF, bottom 0x000 when
        // Default, reversed otherwise.
        if (comboHorizontalMode.getValue().equals("Default"))
        {
            topLeft.append("[0xFFF], ");
            topCenter.append("[0xFFF], ");
            topRight.append("[0xFFF], ");
            bottomLeft.append("[0x000], ");
            bottomCenter.append("[0x000], ");
            bottomRight.append("[0x000], ");
            centerLeft.append("[0x7FF], ");
            centerRight.append("[0x7FF], ");
        }
        else
        {
            topLeft.append("[0x000], ");
            topCenter.append("[0x000], ");
            topRight.append("[0x000], ");
            bottomLeft.append("[0xFFF], ");
            bottomCenter.append("[0xFFF], ");
            bottomRight.append("[0xFFF], ");
            centerLeft.append("[0x7FF], ");
            centerRight.append("[0x7FF], ");
        }
        // The second hex value follows the column here: left 0x000, centre 0x7FF, right 0xFFF when
        // Default, reversed otherwise.
        if (comboVerticalMode.getValue().equals("Default"))
        {
            topLeft.append("[0x000]");
            topCenter.append("[0x7FF]");
            topRight.append("[0xFFF]");
            bottomLeft.append("[0x000]");
            bottomCenter.append("[0x7FF]");
            bottomRight.append("[0xFFF]");
            centerLeft.append("[0x000]");
            centerRight.append("[0xFFF]");
        }
        else
        {
            topLeft.append("[0xFFF]");
            topCenter.append("[0x7FF]");
            topRight.append("[0x000]");
            bottomLeft.append("[0xFFF]");
            bottomCenter.append("[0x7FF]");
            bottomRight.append("[0x000]");
            centerLeft.append("[0xFFF]");
            centerRight.append("[0x000]");
        }
        labelTopLeft.setText(topLeft.toString());
        labelTopVertical.setText(topCenter.toString());
        labelTopRight.setText(topRight.toString());
        labelLeftHorizontal.setText(centerLeft.toString());
        labelRightHorizontal.setText(centerRight.toString());
        labelBottomLeft.setText(bottomLeft.toString());
        labelBottomVertical.setText(bottomCenter.toString());
        labelBottomRight.setText(bottomRight.toString());
        }
        else if (comboUpPosition.getValue().equals("Right"))
        {
            // Right is Left turned 180 degrees: with both modes Default the names match Left's
            // Mirrored/Mirrored set and both hex values reverse, so topLeft becomes "(Down-Left) |
            // [0x000], [0xFFF]".
            imageUpUp.setVisible(false);
            imageUpDown.setVisible(false);
            imageUpLeft.setVisible(false);
            imageUpRight.setVisible(true);
            if (comboVerticalMode.getValue().equals("Default") && comboHorizontalMode.getValue().equals("Default"))
        {
            topCenter.append("(Left) | ");
            topLeft.append("(Down-Left) | ");
            topRight.append("(Up-Left) | ");
            centerLeft.append("(Down) | ");
            centerRight.append("(Up) | ");
            bottomCenter.append("(Right) | ");
            bottomLeft.append("(Down-Right) | ");
            bottomRight.append("(Up-Right) | ");
        }
        else if (comboVerticalMode.getValue().equals("Default") && comboHorizontalMode.getValue().equals("Mirrored"))
        {
            topCenter.append("(Left) | ");
            topLeft.append("(Up-Left) | ");
            topRight.append("(Down-Left) | ");
            centerLeft.append("(Up) | ");
            centerRight.append("(Down) | ");
            bottomCenter.append("(Right) | ");
            bottomLeft.append("(Up-Right) | ");
            bottomRight.append("(Down-Right) | ");
        }
        else if (comboVerticalMode.getValue().equals("Mirrored") && comboHorizontalMode.getValue().equals("Default"))
        {
            topCenter.append("(Right) | ");
            topLeft.append("(Down-Right) | ");
            topRight.append("(Up-Right) | ");
            centerLeft.append("(Down) | ");
            centerRight.append("(Up) | ");
            bottomCenter.append("(Left) | ");
            bottomLeft.append("(Down-Left) | ");
            bottomRight.append("(Up-Left) | ");
        }
        else
        {
            topCenter.append("(Right) | ");
            topLeft.append("(Up-Right) | ");
            topRight.append("(Down-Right) | ");
            centerLeft.append("(Up) | ");
            centerRight.append("(Down) | ");
            bottomCenter.append("(Left) | ");
            bottomLeft.append("(Up-Left) | ");
            bottomRight.append("(Down-Left) | ");
        }
        // The first hex value follows the row as in the Left branch, with the ends reversed: top
        // 0x000 and bottom 0xFFF when Default.
        if (comboHorizontalMode.getValue().equals("Default"))
        {
            topLeft.append("[0x000], ");
            topCenter.append("[0x000], ");
            topRight.append("[0x000], ");
            bottomLeft.append("[0xFFF], ");
            bottomCenter.append("[0xFFF], ");
            bottomRight.append("[0xFFF], ");
            centerLeft.append("[0x7FF], ");
            centerRight.append("[0x7FF], ");
        }
        else
        {
            topLeft.append("[0xFFF], ");
            topCenter.append("[0xFFF], ");
            topRight.append("[0xFFF], ");
            bottomLeft.append("[0x000], ");
            bottomCenter.append("[0x000], ");
            bottomRight.append("[0x000], ");
            centerLeft.append("[0x7FF], ");
            centerRight.append("[0x7FF], ");
        }
        // The second hex value follows the column as in the Left branch, with the ends reversed:
        // left 0xFFF and right 0x000 when Default.
        if (comboVerticalMode.getValue().equals("Default"))
        {
            topLeft.append("[0xFFF]");
            topCenter.append("[0x7FF]");
            topRight.append("[0x000]");
            bottomLeft.append("[0xFFF]");
            bottomCenter.append("[0x7FF]");
            bottomRight.append("[0x000]");
            centerLeft.append("[0xFFF]");
            centerRight.append("[0x000]");
        }
        else
        {
            topLeft.append("[0x000]");
            topCenter.append("[0x7FF]");
            topRight.append("[0xFFF]");
            bottomLeft.append("[0x000]");
            bottomCenter.append("[0x7FF]");
            bottomRight.append("[0xFFF]");
            centerLeft.append("[0x000]");
            centerRight.append("[0xFFF]");
        }
        // Same label mapping as the other branches; an up position outside the four handled values
        // skips all of these writes.
        labelTopLeft.setText(topLeft.toString());
        labelTopVertical.setText(topCenter.toString());
        labelTopRight.setText(topRight.toString());
        labelLeftHorizontal.setText(centerLeft.toString());
        labelRightHorizontal.setText(centerRight.toString());
        labelBottomLeft.setText(bottomLeft.toString());
        labelBottomVertical.setText(bottomCenter.toString());
        labelBottomRight.setText(bottomRight.toString());
        }
    }
}
