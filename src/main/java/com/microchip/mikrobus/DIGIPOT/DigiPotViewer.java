package com.microchip.mikrobus.DIGIPOT;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.layout.AnchorPane;

/**
 * Viewer class for the DigiPot click module.
 *
 */
public class DigiPotViewer extends BaseViewer {
    // viewer fields
      @MCCCustomToken("dpValue") @FXML public TextField dpValueText;			// Text box for exact number
      @FXML public Slider dpValueSlider;						// Slider for choosing value
      @MCCCustomToken("dpActValue") @FXML public TextField dpActValueText;		// Text box for actual number	
    /**
     * URL of the FXML resource.
     */
    private static final URL fxmlResourceURL = DigiPotViewer.class.getResource("DigiPotViewer.fxml");
    
    /**
     * Creates the MIKROBASE viewer and embeds the DigiPot view into its click pane.
     *
     * @param module to create the viewer for
     * @param cl ClassLoader
     * @return the MIKROBASE viewer containing the DigiPot view
     */
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        //here we create viewer for mikrobase
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        
        // add click assistant viewer
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);
        mv.bind(module);
        
        AnchorPane.setTopAnchor(n, 0d);
        AnchorPane.setBottomAnchor(n, 0d);
        AnchorPane.setRightAnchor(n, 0d);
        AnchorPane.setLeftAnchor(n, 0d);
        
        return baseViewer;
    }
    
    /**
     * Attaches listeners that keep the value text fields and the slider in sync.
     */
    public void initialiseView(){
            
        // The setText and setValue calls below re-enter this listener and the slider listener. The
        // loop ends because setting an unchanged string or value fires no change event.
        dpValueText.textProperty().addListener( new ChangeListener<String>() {
            @Override public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue){
                    String setSliderTo = newValue;
                    int value;
                    int act_value;
                    // Anything that is not all digits is rejected and the previous text is
                    // restored. This includes an empty field or a minus sign, so the field can
                    // never be left empty.
                    if(!newValue.matches("^\\d+$")){
                            // Do not accept chars other than numeric values
                            value = Integer.valueOf(oldValue);
                            // Integer division quantises the value to 256 steps over 10000, then
                            // adds 75. Math.round on an int result changes nothing. Example: 5000
                            // gives 4925*256/10000 = 126, then 126*10000/256 = 4921, plus 75 =
                            // 4996.
                            act_value = (Math.round(Math.round((value-75)*256/10000)*10000/256) + 75);
                        
                            // Restore configured resistance value
                            dpValueText.setText(String.valueOf(value));
                            // setText raises no ActionEvent, so one is fired by hand after each
                            // programmatic change.
                            dpValueText.fireEvent(new ActionEvent());

                            // Update actual resistance value
                            dpActValueText.setText(String.valueOf(act_value));
                            dpActValueText.fireEvent(new ActionEvent());

                            setSliderTo = String.valueOf(value);
                    } else {
                            value = Integer.valueOf(newValue);

                            // The regex admits only digits, so value is never negative here. This
                            // branch therefore lowers values above 10000 and leaves 0 to 75
                            // unchanged.
                            if(value > 10000 || value-75 <= 0)
                            {
                                    value = Math.max(Math.min(value, 10000), 0);
                                    // Here 75 is not subtracted first. So 0 gives 75, 50 gives
                                    // 114, and 10000 gives 256*10000/256 + 75 = 10075.
                                    act_value = (Math.round(Math.round((value)*256/10000)*10000/256) + 75);

                                    // Update configured resistance value
                                    dpValueText.setText(String.valueOf(value));
                                    dpValueText.fireEvent(new ActionEvent());

                                    // Update actual resistance value
                                    dpActValueText.setText(String.valueOf(act_value));
                                    dpActValueText.fireEvent(new ActionEvent());

                                    // Update slider position
                                    setSliderTo = String.valueOf(value);
                            }									
                    }
            // Set the slider position
            dpValueSlider.setValue(Double.valueOf(setSliderTo));
             }
        });
        
        dpValueSlider.valueProperty().addListener(new ChangeListener<Number>() {
            @Override
            public void changed(ObservableValue <? extends Number> ov, Number old_val, Number new_val) {
                // intValue truncates the slider's double, so 5000.9 becomes 5000.
                int value = new_val.intValue();
                // This is the same quantisation as in the text listener. It is recomputed below
                // without the 75 offset when value lies outside 76 to 10000.
                int act_value = (Math.round(Math.round((value-75)*256/10000)*10000/256) + 75);
        
                if (value > 10000 || value-75 <= 0){
                        value = Math.max(Math.min(value, 10000), 0);
                        act_value = (Math.round(Math.round((value)*256/10000)*10000/256) + 75);
                }

                // Update configured resistance value
                dpValueText.setText(String.valueOf(value));
                dpValueText.fireEvent(new ActionEvent());

                // Update actual resistance value
                dpActValueText.setText(String.valueOf(act_value));
                dpActValueText.fireEvent(new ActionEvent());
            }
        });
    }
}
