/*
 * Lists the FreeMarker templates rendered for CHARGER5: whatever the base generator returns,
 * followed by the driver header and source. The example header and source go in between, and only
 * when the module's controller reports getMustGenerateExample as true.
 */
package com.microchip.mikrobus.CHARGER5;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CHARGER5Generator extends MIKROBASEGenerator {

	@Override
	public Collection<IGeneratable> getItems() 
	{
		List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
		listOfFilesToGenerate.addAll(super.getItems());
		
		// The cast requires the module's controller to be a MIKROBASEController; any other
		// controller type throws ClassCastException here.
		if(((MIKROBASEController)this.module.getController()).getMustGenerateExample())
		{
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CHARGER5_example.h.ftl", "", "CHARGER5_example.h"));
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CHARGER5_example.c.ftl", "", "CHARGER5_example.c"));
		}
		// Driver files are generated whether or not the example is.
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CHARGER5_driver.h.ftl", "", "CHARGER5_driver.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CHARGER5_driver.c.ftl", "", "CHARGER5_driver.c"));

		return listOfFilesToGenerate;
	}

	@Override
	protected void addModel(Map<String, Object> properties) {
		super.addModel(properties);
        //Add here the parameters you want forwarded to the FreeMarker template engine
	}
}
