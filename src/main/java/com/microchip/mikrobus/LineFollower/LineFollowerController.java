package com.microchip.mikrobus.LineFollower;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles the five sensor pins. It registers them as digital inputs, passes their settings to the
 * templates, and warns when the example needs a pin that is not selected.
 */
public class LineFollowerController extends MIKROBASEController
{
	/*
	 * U# are the names of the sensor pins. It is OK if the pin names are the same as the token key.
	 */
    protected ITokenKey U1;
    protected ITokenKey U2;
    protected ITokenKey U3;
    protected ITokenKey U4;
    protected ITokenKey U5;

    public LineFollowerController()
    {
    	setInfoDescriptionText("Line Follower click carries an array of five QRE1113 miniature reflective object sensors. As the name implies, Line Follower click is best used for line following robots and cars.");
    	setInfoPageLink("https://shop.mikroe.com/line-follower-click");
        setInfoBoardImageStream(LineFollowerController.class.getResourceAsStream("LineFollower_board.jpg"));
    	setExampleDescription("This example recomends what direction to turn based off the sensors");

   	}

    // token keys for the GPIO pins on the MCU
    @Override
    protected void createCustomKeys()
    {
    	super.createCustomKeys();
    	
        // Each key starts with an empty value. load() and reloaded() then bind it to the pin of
        // the same name.
        U1 = tokenKeys.addCustomKey("U1", "");
        U2 = tokenKeys.addCustomKey("U2", "");
        U3 = tokenKeys.addCustomKey("U3", "");
        U4 = tokenKeys.addCustomKey("U4", "");
        U5 = tokenKeys.addCustomKey("U5", "");

    }

    @Override
    protected void load()
    {
    	super.load();
    	// Digital input pins for the five sensors
        pinMapper.addGPIOPin("U1", U1, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("U2", U2, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("U3", U3, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("U4", U4, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("U5", U5, FunctionDirection.INPUT, FunctionType.DIGITAL);


    }

    /**
     * These registrations repeat load() exactly, so a change to a pin's name, direction or type
     * must be made in both methods.
     */
    @Override
    protected void reloaded()
    {
    	super.reloaded();
        
    	// Register the sensor pins again after a reload
        pinMapper.addGPIOPin("U1", U1, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("U2", U2, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("U3", U3, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("U4", U4, FunctionDirection.INPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("U5", U5, FunctionDirection.INPUT, FunctionType.DIGITAL);


    }

    
    // This overrides the getGeneratableItems() from MIKROBASEController.java.
    // Basically this has to add to what was already added from MIKROBASEController
    // This is how to set the names of the files and variables in the ftl.
    @Override
    public Collection<IGeneratable> getGeneratableItems()
    {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();

        LineFollowerGenerator generator = new LineFollowerGenerator();

        generator.setModule(getModule());
        // These item names are the ones the .ftl templates read, so renaming one here means
        // renaming it in the templates too.
        generator.addItem("U1PinSettings", pinMapper.getPinSettings(U1));
        generator.addItem("U2PinSettings", pinMapper.getPinSettings(U2));
        generator.addItem("U3PinSettings", pinMapper.getPinSettings(U3));
        generator.addItem("U4PinSettings", pinMapper.getPinSettings(U4));
        generator.addItem("U5PinSettings", pinMapper.getPinSettings(U5));

        generator.addItems(super.getProperties()); // Items from MIKROBASEController.java

        listOfItemsToGenerate.addAll(generator.getItems()); // Adding any additional variables to the ftl
        // The base items are appended after this click's own items and properties.
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    // Always include the header files so the user can use them in their code
    @Override
    public Map<String, Integer> getIncludeFiles()
    {
        Map<String, Integer> includeFiles = new HashMap<String, Integer>(); // Map is needs to use unique names else things might be overwritten
        includeFiles.put("LineFollower.h", 500); // Always include the main click board file

        // This module's controller is this class, so the cast holds. The test matches the one in
        // LineFollowerGenerator.getItems(), so the example header is listed exactly when it is
        // generated.
        if(((LineFollowerController) module.getController()).getMustGenerateExample()) // Include the example file if example checkbox is true
        includeFiles.put("LineFollower_example.h", 500);

        return includeFiles;
    }

    /*
     * This click has no initializers to call.
     */
    @Override
    public Map<String, Integer> getInitializers() 
    {
        // An empty map is returned, never null.
        Map<String, Integer> initializers = new HashMap<String, Integer>();
        return initializers;
    }


    // When the example is generated, warn about every sensor pin it needs that is not selected.
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction)
    {
        // Starting from the base list keeps its warnings. Each unselected sensor pin adds one
        // more, so up to five, and none when the example is off.
        List<ANotification> statusList = super.validate(transaction);

        if(((LineFollowerController) module.getController()).getMustGenerateExample()) // Check box ensure example is active
        {
            if(shouldCreateWarningForPin(U1))
            {
            	createWarning(statusList, "Example requires U1 pin to be selected");
            }
            if(shouldCreateWarningForPin(U2))
            {
            	createWarning(statusList, "Example requires U2 pin to be selected");
            }
            if(shouldCreateWarningForPin(U3))
            {
            	createWarning(statusList, "Example requires U3 pin to be selected");
            }
            if(shouldCreateWarningForPin(U4))
            {
            	createWarning(statusList, "Example requires U4 pin to be selected");
            }
            if(shouldCreateWarningForPin(U5))
            {
            	createWarning(statusList, "Example requires U5 pin to be selected");
            }

        }

        return statusList;
    }

    @Override
    protected void moduleLoaded(IModuleController controller)
    {

        super.moduleLoaded(controller);
    }

    @Override
    protected void moduleUnloaded(IModuleController controller)
    {

        super.moduleUnloaded(controller);
        
    } 
}
