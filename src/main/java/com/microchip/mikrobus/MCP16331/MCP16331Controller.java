/*
 * Configures the MCP16331 buck-boost click. It declares SPI and analog-output support with an SPI
 * setup for the MCP4921, registers one digital output enable pin, and keeps an output voltage
 * setting that defaults to 5. At generation time it passes the voltage and the enable pin settings
 * to an MCP16331Generator, and it asks for the MCP16331.h and MCP4921.h headers and an
 * MCP16331_Initialize call in the project. The pin is registered in load and reloaded and removed
 * in unload, so the key made in createCustomKeys must exist before those run.
 */
package com.microchip.mikrobus.MCP16331;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MCP16331Controller extends MIKROBASEController
{
	protected ITokenKey mcp16331EnKey;
	/**
	 * MCP16331Viewer binds its VoltageValue text field to this key through the name VoltVal and
	 * limits entries to the range 2.25 to 12.
	 */
	protected CustomKey VoltVal;
	
	public MCP16331Controller(){
	    //ClickCapabilities are for selecting which type of bus support this click has
	    ClickCapabilities.put("SPI", true);
	    ClickConfiguration.put("SPI", true);
	    
	    ClickCapabilities.put("ANOUT", true);
	    ClickConfiguration.put("ANOUT", true);
	    // The SPI settings are for the MCP4921, whose driver files MCP16331Generator always
	    // produces and whose header getIncludeFiles always adds.
	    setSpiConfiguration("MCP4921","MODE0","MIDDLE","125");
	    
		setInfoDescriptionText("MCP16331 click functions as a buck-boost voltage regulator, a switching regulator topology that combines principles of the buck conversion (step-down) and the boost conversion (step-up). \nA buck converter outputs voltage that is smaller than the input voltage (steps down the input voltage). A boost converter outputs voltage that is greater than the input voltage (steps up the input voltage). By combining these two topologies, MCP16331 click is able to output a regulated DC voltage, which can be set in the code, for input voltage both greater and less than the output voltage.\n");
	   	setInfoPageLink("https://www.mikroe.com/mcp16331-click");
	   	setInfoBoardImageStream(MCP16331Controller.class.getResourceAsStream("mcp16331_board.jpg")); // used to get the board picture 
	   	setExampleDescription("This example sets and retrieves the output voltage");
	  
	}
	
    /*
     * Enable pin key and the initial output voltage
     */
    @Override
    protected void createCustomKeys()
    {
    	super.createCustomKeys();
    	mcp16331EnKey = tokenKeys.addCustomKey("mcp16331EnKey", "");
    	// "5" is the voltage used until the user edits the field, and getGeneratableItems parses
    	// it as a float.
    	VoltVal = tokenKeys.addCustomKey("VoltVal", "5"); 
    	
    }

    @Override
    protected void load()
    {
        super.load();
        // EN is a digital output driven by the MCU. reloaded registers the same pin again and
        // unload removes it.
        pinMapper.addGPIOPin("EN", mcp16331EnKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);

    }

  
    
    @Override
    protected void reloaded()
    {
        super.reloaded();
        pinMapper.addGPIOPin("EN", mcp16331EnKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);

    }

    @Override
    protected void reload()
    {
        super.reload();
      
    }
    @Override
    protected void unload()
    {
        super.unload();
        /*
         * pinMapper.removeGPIOPin() of all GPIO pin keys declared in createCustomKeys func
         */
        pinMapper.removeGPIOPin(mcp16331EnKey);
    }
    
    /*
     * Exposes the variables to use in the ftl files.
     */
    @Override
    public Collection<IGeneratable> getGeneratableItems()
    {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();

        MCP16331Generator generator = new MCP16331Generator();

        generator.setModule(getModule());
        // Base properties go in first, and the click's own items are added after them.
        generator.addItems(super.getProperties()); 
        // Parsing and reformatting normalises the text, so an entry of "5" reaches the templates
        // as "5.0" in InitVoltVal. A value that is not a number makes Float.valueOf throw
        // NumberFormatException here.
        float voltageval=Float.valueOf(tokenKeys.getValueForCustomKeyByKey(VoltVal));
        generator.addItem("InitVoltVal", String.valueOf(voltageval));
        generator.addItem("ENPinSettings", pinMapper.getPinSettings(mcp16331EnKey));
        
        listOfItemsToGenerate.addAll(generator.getItems());
        // The base controller's items are appended after the click's own files.
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    /*
     * To include header files to proj.c of MCU
     */
    @Override
    public Map<String, Integer> getIncludeFiles()
    {
        Map<String, Integer> includeFiles = new HashMap<String, Integer>();
        includeFiles.put("MCP16331.h", 500);
        // MCP4921.h is listed with no check on the example flag, matching the MCP4921 driver files
        // that the generator always emits.
        includeFiles.put("MCP4921.h", 501);
 
        return includeFiles;
    }


    /*
     * To include initialize function to proj.c
     */
    @Override
    public Map<String, Integer> getInitializers()
    {
        Map<String, Integer> initializers = new HashMap<String, Integer>();
       initializers.put("MCP16331_Initialize", 500);
        return initializers;
    }


    /*
     * Warns when the enable pin is not selected
     */
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction)
    {
        // The list starts empty and super.validate is not called. The enable-pin warning is
        // therefore the only notice this method returns, and it is raised whether or not the
        // example is generated.
        List<ANotification> statusList = new ArrayList<ANotification>();
        if(shouldCreateWarningForPin(mcp16331EnKey))
        {
        	createWarning(statusList, "Select Enable pin");
        }
        return statusList;
    }

}
