/*
 * Builds the nRF C settings pane. createViewer loads the FXML layout into the base click viewer.
 * initialiseView sets up visibility, mirrored labels and hex input filters, and bind writes the
 * mode choice into the controller's mode token. The text fields carry @MCCCustomToken names that
 * match the controller's address keys, so typed bytes reach the tokens the controller validates
 * and passes to the generator. Pipe 1 to 5 entries appear only while Receive is selected, and each
 * of pipes 2 to 5 shows pipe 1's first four bytes as labels beside its one editable byte.
 */
package com.microchip.mikrobus.nRFC;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.core.tokenStore.ITokenStore;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;
import java.util.function.UnaryOperator;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.TextFormatter;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

public class nRFCViewer extends BaseViewer {

    /**
     * Each annotation string must equal a key name created in nRFCController.createCustomKeys;
     * that string ties the field to its token.
     */
    @MCCCustomToken("nRFC_addr_p0_1_key")
    @FXML
    public TextField addr_p0_1;

    @MCCCustomToken("nRFC_addr_p0_2_key")
    @FXML
    public TextField addr_p0_2;

    @MCCCustomToken("nRFC_addr_p0_3_key")
    @FXML
    public TextField addr_p0_3;

    @MCCCustomToken("nRFC_addr_p0_4_key")
    @FXML
    public TextField addr_p0_4;

    @MCCCustomToken("nRFC_addr_p0_5_key")
    @FXML
    public TextField addr_p0_5;
    
    @MCCCustomToken("nRFC_addr_p1_1_key")
    @FXML
    public TextField addr_p1_1;

    @MCCCustomToken("nRFC_addr_p1_2_key")
    @FXML
    public TextField addr_p1_2;

    @MCCCustomToken("nRFC_addr_p1_3_key")
    @FXML
    public TextField addr_p1_3;

    @MCCCustomToken("nRFC_addr_p1_4_key")
    @FXML
    public TextField addr_p1_4;

    @MCCCustomToken("nRFC_addr_p1_5_key")
    @FXML
    public TextField addr_p1_5;
    
    @FXML
    public HBox HBox1;

    @FXML
    public VBox VBox1;

    /**
     * Pipes 2 to 5 each have one editable field for their remaining byte.
     */
    @MCCCustomToken("nRFC_addr_p2_key")
    @FXML
    public TextField addr_p2;

    @MCCCustomToken("nRFC_addr_p3_key")
    @FXML
    public TextField addr_p3;

    @MCCCustomToken("nRFC_addr_p4_key")
    @FXML
    public TextField addr_p4;

    @MCCCustomToken("nRFC_addr_p5_key")
    @FXML
    public TextField addr_p5;

    /**
     * Tied to the mode key by name; the listener in bind also stores the selected button's text
     * there.
     */
    @MCCCustomToken("nRFC_ModeKey")
    @FXML
    public ToggleGroup modeToggleGroup;

    @FXML
    public RadioButton transmitRadioButton;
    
    @FXML
    public RadioButton receiveRadioButton;

    /**
     * These labels are not tokens; initialiseView binds them to pipe 1's first four fields, so
     * they always show the same text.
     */
    @FXML
    public Label addr_p2_1;
    
    @FXML
    public Label addr_p2_2;
    
    @FXML
    public Label addr_p2_3;
    
    @FXML
    public Label addr_p2_4;

    @FXML
    public Label addr_p3_1;
    
    @FXML
    public Label addr_p3_2;
    
    @FXML
    public Label addr_p3_3;
    
    @FXML
    public Label addr_p3_4;

    @FXML
    public Label addr_p4_1;
    
    @FXML
    public Label addr_p4_2;
    
    @FXML
    public Label addr_p4_3;
    
    @FXML
    public Label addr_p4_4;

    @FXML
    public Label addr_p5_1;
    
    @FXML
    public Label addr_p5_2;
    
    @FXML
    public Label addr_p5_3;
    
    @FXML
    public Label addr_p5_4;

    private ITokenStore store;

    /**
     * Resolved relative to this class; createViewer builds the settings pane from it.
     */
    private static final URL fxmlResourceURL = nRFCViewer.class.getResource("nRFCViewer.fxml");

    /**
     * Create the viewer for the module.
     *
     * @param module The module.
     * @param cl ClassLoader to load the viewer.
     * @return The new viewer.
     */
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        //Uses the Base Viewer (Xxx)Viewer...
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        //...to add the contents of your fxml content to the pane...
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader(fxmlResourceURL), cl);
        // The FXML viewer is built separately. Its root node is placed in the base viewer's
        // clickPane and bound to the module, so the returned baseViewer carries the nRF C fields.
        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);
        mv.bind(module);
        //...if desired, set anchors...
        AnchorPane.setTopAnchor(n, 0.0);
        // With all four anchors at zero, the content stretches to fill the click pane as it
        // resizes.
        AnchorPane.setBottomAnchor(n, 0.0);
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor(n, 0.0);
        //...and return the baseViewer with the Anchor Pane added with FXML contents added.
        return baseViewer;
    }

    /**
     * The cast assumes this viewer's controller is an nRFCController; bind uses it to reach the
     * mode key.
     */
    protected nRFCController getController() {
        return (nRFCController) controller;
    }
    
    /**
     * Performs the Java FX UI initialisation.
     *
     */
    public void initialiseView() {
        // Find the project's token store:
        store = ServiceFactory.getProjectService().getProject().getTokenStore();
        
        //Bind Nodes
        HBox1.visibleProperty().bind(receiveRadioButton.selectedProperty());
        // Both boxes show only while Receive is selected, matching validate, which requires those
        // addresses only in Receive mode.
        VBox1.visibleProperty().bind(receiveRadioButton.selectedProperty());
        
        // A one-way binding: typing in a pipe 1 field updates the labels for pipes 2 to 5, and the
        // labels cannot be set on their own.
        addr_p2_1.textProperty().bind(addr_p1_1.textProperty());
        addr_p2_2.textProperty().bind(addr_p1_2.textProperty());
        addr_p2_3.textProperty().bind(addr_p1_3.textProperty());
        addr_p2_4.textProperty().bind(addr_p1_4.textProperty());
        
        addr_p3_1.textProperty().bind(addr_p1_1.textProperty());
        addr_p3_2.textProperty().bind(addr_p1_2.textProperty());
        addr_p3_3.textProperty().bind(addr_p1_3.textProperty());
        addr_p3_4.textProperty().bind(addr_p1_4.textProperty());
        
        addr_p4_1.textProperty().bind(addr_p1_1.textProperty());
        addr_p4_2.textProperty().bind(addr_p1_2.textProperty());
        addr_p4_3.textProperty().bind(addr_p1_3.textProperty());
        addr_p4_4.textProperty().bind(addr_p1_4.textProperty());
        
        addr_p5_1.textProperty().bind(addr_p1_1.textProperty());
        addr_p5_2.textProperty().bind(addr_p1_2.textProperty());
        addr_p5_3.textProperty().bind(addr_p1_3.textProperty());
        addr_p5_4.textProperty().bind(addr_p1_4.textProperty());
        
        
        
        // a UnaryOperator<TextFormatter.Change> that accepts up to 2 hex digits:
        UnaryOperator<TextFormatter.Change> hexFilter = change -> {
            // getControlNewText is the field's whole text as it would be after the edit, not just
            // the typed characters.
            String newText = change.getControlNewText();
            // For example, with "AF" in the field, typing "3" gives "AF3", which has more than two
            // characters and is dropped.
            if (change.isContentChange() && change.getControlNewText().length() > 2) {
                // Max 2 Characters, so return 'null' to disregard the change:
                return null;
            }
            // With "*", an empty field also matches, so clearing a field is allowed. For example,
            // "AG" fails the pattern and is rejected.
            if (newText.matches("^([0-9a-fA-F]*)$")) {
                // parseable as hex, so return the argument unmodified:
                return change;
            }
            // otherwise we don't return the change to reject it
            return null ;
        };

        // TextFormatter takes a UnaryOperator<TextFormatter.Change> as parameter.
        final TextFormatter textFormatter = new TextFormatter(hexFilter);
        
        // Every field gets its own TextFormatter, because a formatter can be attached to only one
        // control; the filter is shared.
        addr_p0_1.setTextFormatter(new TextFormatter(hexFilter));
        addr_p0_2.setTextFormatter(new TextFormatter(hexFilter));
        addr_p0_3.setTextFormatter(new TextFormatter(hexFilter));
        addr_p0_4.setTextFormatter(new TextFormatter(hexFilter));
        addr_p0_5.setTextFormatter(new TextFormatter(hexFilter));

        addr_p1_1.setTextFormatter(new TextFormatter(hexFilter));
        addr_p1_2.setTextFormatter(new TextFormatter(hexFilter));
        addr_p1_3.setTextFormatter(new TextFormatter(hexFilter));
        addr_p1_4.setTextFormatter(new TextFormatter(hexFilter));
        addr_p1_5.setTextFormatter(new TextFormatter(hexFilter));
        
        addr_p2.setTextFormatter(new TextFormatter(hexFilter));
        addr_p3.setTextFormatter(new TextFormatter(hexFilter));
        addr_p4.setTextFormatter(new TextFormatter(hexFilter));
        addr_p5.setTextFormatter(new TextFormatter(hexFilter));
    }
    
    /**
     * Associate the viewer with an instance of the model.
     *
     * @param module The @IModule that this viewer represents.
     */
    @Override
    public void bind(IModule module) {
        // The base binding runs before the listener is added.
        super.bind(module);

        // Store the selected mode's text in the mode token
        modeToggleGroup.selectedToggleProperty().addListener((observable) -> {
            // With no button selected the mode becomes "", which is not "Receive", so validate
            // then checks only pipe 0. Otherwise the button's text is stored, and it must read
            // "Receive" exactly to match the controller's check.
            if (modeToggleGroup.getSelectedToggle() == null) {
                tokenStore.setValue(getController().nRFC_Mode, "");
            } else {
                tokenStore.setValue(getController().nRFC_Mode, ((RadioButton) modeToggleGroup.getSelectedToggle()).getText());
            }
        });
    }
}
