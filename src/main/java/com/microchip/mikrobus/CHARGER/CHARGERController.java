package com.microchip.mikrobus.CHARGER;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This is the Controller of the module.
 * The Controller is the business layer of the MCC model.
 * The Controller is the layer to get/set/monitor the properties of the Module.
 *
 */
public class CHARGERController extends MIKROBASEController {

    /**
     * Define an Interface (TokenKey) to the Model of the Module object.
     * For the interface (TokenKey) to be seen by the GUI, it must have a 
     * Token Annotation in the Viewer Class CHARGERViewer
     */
    protected ITokenKey CHARGERCustomKey;
    protected ITokenKey enableModule;

    /**
     * Defines the custom tokens of this module
     */
    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        //To add a Key you should use the tokenKeys object
        //Don't make things needlessly complicated, type name followed by underscore followed by property name.
        //Access CustomKeys by using tokenKeys.add
        CHARGERCustomKey = tokenKeys.addCustomKey("CHARGER_CustomKeyName", "InitialValue");
        // Starting at "disabled" means validate() shows the Enable warning until this value
        // changes.
        enableModule = tokenKeys.addCustomKey("enableModule", "disabled");

        // Defines combo box options as such
        tokenKeys.addCustomKey("comboSettings", "Option1");
        // These options are appended to the comboSettings key created just above, so they must
        // stay after that addCustomKey call.
        tokenKeys.addCustomOptionKey("comboSettings", "Option2");
        tokenKeys.addCustomOptionKey("comboSettings", "Option3");
        tokenKeys.addCustomOptionKey("comboSettings", "Option4");
        // No initial value is given here; the viewer's text field binds to this name.
        tokenKeys.addCustomKey("textSettings");
    }

    @Override
    protected void load() {
        super.load();
    }

    @Override
    protected void reloaded() {
        super.reloaded();
    }

    /**
     * Generator Controller is called to generate all the files the module wants
     */
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        /**
         * A Generator is called to generate the module main code source files from free maker templates
         */
        CHARGERGenerator generator = new CHARGERGenerator();
        generator.setModule(this.getModule());
        generator.addItems(super.getProperties());
        // Passes the current enableModule value to the templates under the name "enableModule".
        generator.addItem("enableModule", tokenStore.getValue(enableModule));
        // This module's files come before the base controller's items in the returned list.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    /**
     * getIncludeFiles
     * return a HashMap<>  List of include file
     * defined get order such that we load top to bottom
     */
    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        //when defining files in generated libraries, put them in the generator class.
        includeFiles.put("CHARGERDrivers/CHARGER_app.h", 500);

        return includeFiles;
    }

    /**
     * getInitializers
     * return a HashMap<> of all Initialize function calls
     * defined get order such that we load top to bottom
     */
    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();

        // 500 is the ordering weight of this initializer call among the others.
        initializers.put("CHARGER_Initialize", 500);

        return initializers;
    }

    /**
     * Use this function to validate the values of your Tokens
     * warning and errors will be shown on the GUI immediately
     * @param transaction A set of the tokenKeys that have changed
     * @return A list of notifications
     */
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = new ArrayList<>();
        if (tokenStore.hasKey(CHARGERCustomKey)) {
            // The break means the loop body runs at most once, so this acts as an if.
            while (tokenStore.hasValue(CHARGERCustomKey)) {
                // The cast assumes the stored value is a String; any other type throws
                // ClassCastException.
                String customString = (String) tokenStore.getValue(CHARGERCustomKey);
                if (customString.equalsIgnoreCase("NewValue")) {
                    //Example how to add an alert to the alert toaster
                    ANotification moduleAlert = new NotificationAlert(this, "Add Signals");
                    moduleAlert.propertyType().setValue("WARNING");
                    statusList.add(moduleAlert);
                }
                break;
            }
        }

        if (tokenStore.hasKey(enableModule)) {
            if (tokenStore.hasValue(enableModule)) {
                // Only the exact, case-sensitive string "disabled" raises the warning.
                if (((String) tokenStore.getValue(enableModule)).equals("disabled")) {
                    //Example how to add an alert to the alert toaster
                    ANotification moduleAlert = new NotificationAlert(this, "Enable " + this.getModule().getName());
                    moduleAlert.propertyType().setValue("WARNING");
                    statusList.add(moduleAlert);
                }
            }
        }

        // The list is never null and is empty when neither check fires. Base-class validation is
        // not called here, so its notifications are not included.
        return statusList;
    }

    /**
     * This moduleLoaded event is a call back with the controller of the Module
     * class that has just been loaded to the manager
     * @param controller The newly loaded controller
     */
    @Override
    protected void moduleLoaded(IModuleController controller) {
            super.moduleLoaded(controller);
    }

    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller);

    }
}
