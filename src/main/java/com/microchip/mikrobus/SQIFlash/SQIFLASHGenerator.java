/*
 * Lists the files the SQI flash click produces from templates. The base items come first, then the
 * sqi_driver pair, then eleven SST26VF064B chip files. After those come the application pair,
 * which is renamed to SQIFLASH.h and SQIFLASH.c. The example pair is added last, and only when the
 * controller's getMustGenerateExample flag is set. Every file except the examples is added on
 * every call. The chip files read their templates from the SST26VF064B folder and pass
 * /SST26VF064B as the third argument, where the other files pass an empty string.
 */
package com.microchip.mikrobus.SQIFlash;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class SQIFLASHGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();
        
        listOfFilesToGenerate.addAll(super.getItems());

        // Driver pair with an empty third argument, like the click's other top-level files.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "sqi_driver.h.ftl", "", "sqi_driver.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "sqi_driver.c.ftl", "", "sqi_driver.c"));

        // The chip files come in header and source pairs, from serial through util.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SST26VF064B/SST26VF064B_serial.h.ftl", "/SST26VF064B", "SST26VF064B_serial.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SST26VF064B/SST26VF064B_serial.c.ftl", "/SST26VF064B", "SST26VF064B_serial.c"));

		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SST26VF064B/SST26VF064B.h.ftl", "/SST26VF064B", "SST26VF064B.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SST26VF064B/SST26VF064B.c.ftl", "/SST26VF064B", "SST26VF064B.c"));

		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SST26VF064B/SST26VF064B_SPI.h.ftl", "/SST26VF064B", "SST26VF064B_SPI.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SST26VF064B/SST26VF064B_SPI.c.ftl", "/SST26VF064B", "SST26VF064B_SPI.c"));

		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SST26VF064B/SST26VF064B_SQI.h.ftl", "/SST26VF064B", "SST26VF064B_SQI.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SST26VF064B/SST26VF064B_SQI.c.ftl", "/SST26VF064B", "SST26VF064B_SQI.c"));

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SST26VF064B/SST26VF064B_util.h.ftl", "/SST26VF064B", "SST26VF064B_util.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SST26VF064B/SST26VF064B_util.c.ftl", "/SST26VF064B", "SST26VF064B_util.c"));
		
		// The types file is the only chip file that is a header alone.
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SST26VF064B/SST26VF064B_types.h.ftl", "/SST26VF064B", "SST26VF064B_types.h"));

		// The output names differ from the template names. SQIFLASH.h must match the include
		// registered in SQIFLASHController.getIncludeFiles.
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SQIFLASH_app.h.ftl", "", "SQIFLASH.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SQIFLASH_app.c.ftl", "", "SQIFLASH.c"));
		
		// The controller cast needs setModule to have been called first, just as in
		// SKYWIREGenerator.
		if (((MIKROBASEController) this.module.getController()).getMustGenerateExample()){
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SQIFLASH_example.h.ftl", "", "SQIFLASH_example.h"));
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SQIFLASH_example.c.ftl", "", "SQIFLASH_example.c"));
		}

        return listOfFilesToGenerate;
    }

	@Override
	protected void addModel(Map<String, Object> properties) {
	   
		// Adds nothing to the model beyond what the base class adds.
		super.addModel(properties);
	}
}
