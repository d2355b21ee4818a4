/*
 * Drives the Click configuration screen loaded from MIKROBASEViewer.fxml. The static createViewer
 * loads the FXML, fills the information tab and example text from the module's controller, and
 * returns the viewer; MIKROBASE.createNewViewer then calls bind. bind ties the protocol checkboxes
 * two-way to the controller's configuration properties, shows or hides the matching protocol
 * panes, hands those panes to the controller, and removes controls the Click lacks. assignViewer
 * places another module's viewer inside one of those panes, and initialize runs during FXML
 * loading, before populate and bind.
 */
package com.microchip.mikrobus;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mcc.core.service.BaseLoggingService;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextArea;
import javafx.scene.control.TitledPane;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.VBox;

/*
 * This class is the default viewer for the Mikro-E Click UI
 */
public class MIKROBASEViewer extends BaseViewer implements Initializable{

    /*
     * These members are linked to their corresponding elements in the FXML
     *
    */
    @FXML public VBox capabilitiesVbox;
    /**
     * Each of these six checkboxes ties to a controller configuration entry in bind and drives the
     * visibility of one protocol pane.
     */
    @FXML public CheckBox uartCheckbox;
    @FXML public CheckBox i2cCheckbox;
    @FXML public CheckBox spiCheckbox;
    @FXML public CheckBox adcCheckbox;
    @FXML public CheckBox pwmCheckbox;
    @FXML public CheckBox tmrCheckbox;

    /**
     * The interrupt and reset checkboxes have no pane or configuration binding here; they are read
     * through their custom tokens and may be removed in bind.
     */
    @MCCCustomToken("intEnable")
    @FXML public CheckBox intCheckbox;

    @MCCCustomToken("resetEnable")
    @FXML public CheckBox resetCheckbox;

    @FXML public TabPane parentPane;

    @FXML public Tab configurationTab;
    @FXML public Tab advancedSettingsTab;

    @FXML public AnchorPane clickPane;
    @FXML public AnchorPane informationPane;

    @FXML public TitledPane UARTPane;
    @FXML public TitledPane I2CPane;
    @FXML public TitledPane SPIPane;
    @FXML public TitledPane ADCPane;
    @FXML public TitledPane PWMPane;
    @FXML public TitledPane TMRPane;

    @FXML public TextArea descriptionText;
    @FXML public Hyperlink productPageLink;
    @FXML public ImageView clickBoardImage;
    @FXML public Label exampleText;
    @MCCCustomToken("generateExample")
    @FXML public CheckBox generateExampleCheckbox;

    /**
     * Resolved relative to this class's package when the class loads, and the same URL is reused
     * for every viewer created.
     */
    private static final URL fxmlResourceURL = MIKROBASEViewer.class.getResource("MIKROBASEViewer.fxml");

    /**
     * Invoked reflectively by MIKROBASE.createNewViewer, which looks it up by this exact name and
     * parameter list, so the signature cannot change without breaking that lookup.
     */
    public static IModuleViewer createViewer(IModule module, ClassLoader classLoader) {
        FXMLLoader  loader = new FXMLLoader(fxmlResourceURL);
        MIKROBASEViewer mikroBaseViewer = (MIKROBASEViewer)BaseViewer.createViewer(loader, classLoader);

        // The module's controller must be a MIKROBASEController, otherwise the cast throws
        // ClassCastException.
        MIKROBASEController mikroBaseController = (MIKROBASEController)module.getController();
        mikroBaseViewer.populateClickInfo(mikroBaseController);

        return mikroBaseViewer;
    }

    /*
     * This method populates the UI with information from the controller of the click.
     */
    public void populateClickInfo(MIKROBASEController controller)
    {
        populateClickInformationTab(controller);
        populateExampleInfo(controller);
    }

    private void populateClickInformationTab(MIKROBASEController controller)
    {
        descriptionText.setText(controller.getInfoDescriptionText());
        productPageLink.setText(controller.getInfoPageLink());
        clickBoardImage.setImage(controller.getBoardImage());

        // set action for the product page link
        productPageLink.setOnAction(new EventHandler<ActionEvent>(){
            @Override
            public void handle(ActionEvent event) {
                try {
                    Desktop.getDesktop().browse(new URI(MIKROBASEViewer.this.productPageLink.getText()));
                } catch (URISyntaxException | IOException ex) {
                    Logger.getLogger(MIKROBASEViewer.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
    }

    private void populateExampleInfo(MIKROBASEController controller)
    {
        // A fixed release-notes sentence is appended on a new line after the controller's example
        // description.
        exampleText.setText(controller.getExampleDescription() + "\nPlease see the release notes for more information about examples.");
    }

    /*
     * This function return the module
     */
    @Override
    public MIKROBASE getModule() {
        // The cast assumes the bound module is a MIKROBASE, which assignViewer relies on to reach
        // createNewViewer.
        return (MIKROBASE)module;
    }

    /*
     * This function will initialize the state of the UI controls
     */
    @Override
    public void initialize(URL location, ResourceBundle resources) {
    	
        // This listener marks all tab pane children as managed once the pane holds three of them
        InvalidationListener invalidationListener = new InvalidationListener(){
            @Override
            public void invalidated(Observable observable) {
                // Every change to the tab pane's children fires this check again, but the body
                // runs only when exactly three children are present.
                if(parentPane.getChildrenUnmodifiable().size() == 3)
                {
                    // set the management property for all nodes to true so the UI displays properly
                    for(Node n : parentPane.getChildrenUnmodifiable())
                    {
                        n.managedProperty().set(true);
                    }

                    //remove the listener once the proper size is achieved
                    parentPane.getChildrenUnmodifiable().removeListener(this);
                }
            }            
        };
        // Registered here because FXMLLoader calls initialize after injecting parentPane, so the
        // field is already set.
        parentPane.getChildrenUnmodifiable().addListener(invalidationListener);
        
    }

    /**
     * Builds another module's viewer through this viewer's own MIKROBASE module, places its root
     * as the pane's content and zeroes all four anchor constraints on it; if no viewer comes back,
     * the pane is left unchanged and an error naming the module is logged.
     */
    public void assignViewer(TitledPane pane, IModule module)
    {
        IModuleViewer viewer = getModule().createNewViewer(module);
        if(null != viewer)
        {
            Node root = viewer.getRootNode();
            pane.setContent(root);
            AnchorPane.setTopAnchor(root, 0d);
            AnchorPane.setBottomAnchor(root, 0d);
            AnchorPane.setRightAnchor(root, 0d);
            AnchorPane.setLeftAnchor(root, 0d);
        }
        else
        {
            BaseLoggingService.Log.Error(this, "Errror loading viewer for protocol " + module.getName());
        }
    }

    /*
     * This method returns the controller
     */
    protected MIKROBASEController getController() {
        return (MIKROBASEController)controller;
    }

    /*
     * This method will call the bind method which will bind the UI controls to the controller properties
     */
    @Override
    public void bind(IModule module) {
        // The base bind runs first, before any getController call in this method.
        super.bind(module);

        // Bind the module viewers checkboxes to the controllers properties
        uartCheckbox.selectedProperty().bindBidirectional(getController().ClickConfigurationProperty.get("UART"));
        i2cCheckbox.selectedProperty().bindBidirectional(getController().ClickConfigurationProperty.get("I2C"));
        spiCheckbox.selectedProperty().bindBidirectional(getController().ClickConfigurationProperty.get("SPI"));
        // The ADC checkbox maps to the "ANOUT" key, matching the capability and pane keys used
        // below.
        adcCheckbox.selectedProperty().bindBidirectional(getController().ClickConfigurationProperty.get("ANOUT"));
        pwmCheckbox.selectedProperty().bindBidirectional(getController().ClickConfigurationProperty.get("PWM"));
        tmrCheckbox.selectedProperty().bindBidirectional(getController().ClickConfigurationProperty.get("TMR"));

        // Binding managed as well as visible makes an unchecked pane both hidden and skipped in
        // layout, so it leaves no empty gap.
        UARTPane.managedProperty().bind(uartCheckbox.selectedProperty());
        I2CPane.managedProperty().bind(i2cCheckbox.selectedProperty());
        SPIPane.managedProperty().bind(spiCheckbox.selectedProperty());
        ADCPane.managedProperty().bind(adcCheckbox.selectedProperty());
        PWMPane.managedProperty().bind(pwmCheckbox.selectedProperty());
        TMRPane.managedProperty().bind(tmrCheckbox.selectedProperty());      
        
        UARTPane.visibleProperty().bind(uartCheckbox.selectedProperty());
        I2CPane.visibleProperty().bind(i2cCheckbox.selectedProperty());
        SPIPane.visibleProperty().bind(spiCheckbox.selectedProperty());
        ADCPane.visibleProperty().bind(adcCheckbox.selectedProperty());
        PWMPane.visibleProperty().bind(pwmCheckbox.selectedProperty());
        TMRPane.visibleProperty().bind(tmrCheckbox.selectedProperty());  

        // Panes are registered under the same keys as the configuration entries, which lets the
        // controller look up the pane for each protocol.
        getController().getSubModulePaneConfiguration().put("UART", UARTPane);
        getController().getSubModulePaneConfiguration().put("I2C", I2CPane);
        getController().getSubModulePaneConfiguration().put("SPI", SPIPane);
        getController().getSubModulePaneConfiguration().put("ANOUT", ADCPane);
        getController().getSubModulePaneConfiguration().put("PWM", PWMPane);
        getController().getSubModulePaneConfiguration().put("TMR", TMRPane);

        // Expects clickPane to hold at least one child; otherwise get(0) throws
        // IndexOutOfBoundsException.
        if (clickPane.getChildren().get(0) instanceof AnchorPane && ((AnchorPane)clickPane.getChildren().get(0)).getChildren().size() == 0) {
            // if the click pane holds no configuration content, remove the configuration tab
            parentPane.getTabs().remove(configurationTab);          
        }

        // Only visibility is bound, so the hidden example label still takes up layout space.
        exampleText.visibleProperty().bind(generateExampleCheckbox.selectedProperty());
        
        // Boolean.TRUE.equals treats a missing key, a null and false alike, so a checkbox stays
        // only when its capability is explicitly true. Removal takes it out of the layout but
        // leaves its bindings above in place.
        if (!Boolean.TRUE.equals(getController().ClickCapabilities.get("I2C")))
        {
        	capabilitiesVbox.getChildren().remove(i2cCheckbox);
        }
        if (!Boolean.TRUE.equals(getController().ClickCapabilities.get("SPI")))
        {
        	capabilitiesVbox.getChildren().remove(spiCheckbox);
        }
        if (!Boolean.TRUE.equals(getController().ClickCapabilities.get("INT")))
        {
        	capabilitiesVbox.getChildren().remove(intCheckbox);
        }
        if (!Boolean.TRUE.equals(getController().ClickCapabilities.get("RESET")))
        {
        	capabilitiesVbox.getChildren().remove(resetCheckbox);
        }
        if (!Boolean.TRUE.equals(getController().ClickCapabilities.get("UART")))
        {
        	capabilitiesVbox.getChildren().remove(uartCheckbox);
        }
        if (!Boolean.TRUE.equals(getController().ClickCapabilities.get("ANOUT")))
        {
        	capabilitiesVbox.getChildren().remove(adcCheckbox);
        }
        if (!Boolean.TRUE.equals(getController().ClickCapabilities.get("PWM")))
        {
        	capabilitiesVbox.getChildren().remove(pwmCheckbox);
        }
        if (!Boolean.TRUE.equals(getController().ClickCapabilities.get("TMR")))
        {
        	capabilitiesVbox.getChildren().remove(tmrCheckbox);
        }
        
    }
}
