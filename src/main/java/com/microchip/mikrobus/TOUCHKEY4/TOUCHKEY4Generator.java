/*
 * Lists the TOUCHKEY4 output files on top of the base generator's. An example header and source
 * are added first, and only when the controller requests an example. A driver header and source
 * follow, and every file gets an empty directory argument, unlike the /Thermo5Drivers folder
 * Thermo5 uses.
 */
package com.microchip.mikrobus.TOUCHKEY4;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class TOUCHKEY4Generator extends MIKROBASEGenerator {

	@Override
	public Collection<IGeneratable> getItems() {
		List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
		listOfFilesToGenerate.addAll(super.getItems());
        
        // Casting to the base MIKROBASEController works for any controller that extends it.
        if(((MIKROBASEController)this.module.getController()).getMustGenerateExample()){
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "TOUCHKEY4_example.h.ftl", "",
                    "TOUCHKEY4_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "TOUCHKEY4_example.c.ftl", "",
                    "TOUCHKEY4_example.c"));
        }
		// TOUCHKEY4_driver.h is the same name TOUCHKEY4Controller returns from getIncludeFiles.
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,"TOUCHKEY4_driver.h.ftl", "",
		                         "TOUCHKEY4_driver.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,"TOUCHKEY4_driver.c.ftl", "",
		                         "TOUCHKEY4_driver.c"));
		return listOfFilesToGenerate;
	}

	@Override
	protected void addModel(Map<String, Object> properties) {
		super.addModel(properties);
	}

}
