/*
 * Lists the files to generate for the LightRanger click. The parent's items come first, then a
 * header and a source file from the LightRanger_app templates. The example header and source are
 * added only when the controller reports that an example must be generated.
 */
package com.microchip.mikrobus.LightRanger;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class LightRangerGenerator extends MIKROBASEGenerator {
	
	@Override
	public Collection<IGeneratable> getItems() {
		List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
		listOfFilesToGenerate.addAll(super.getItems());
		// Each entry pairs a template name with an output file name, so LightRanger_app.h.ftl
		// produces LightRanger.h.
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LightRanger_app.h.ftl", "", "LightRanger.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LightRanger_app.c.ftl", "", "LightRanger.c"));
		// Casts the module's controller to LightRangerController, so any other controller type
		// throws ClassCastException here.
		if (((LightRangerController) module.getController()).getMustGenerateExample() == true) {
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LightRanger_example.h.ftl", "", "LightRanger_Example.h"));
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LightRanger_example.c.ftl", "", "LightRanger_Example.c"));
		}

		return listOfFilesToGenerate;
	}

	@Override
	protected void addModel(Map<String, Object> properties) {
		super.addModel(properties);
	}

}
