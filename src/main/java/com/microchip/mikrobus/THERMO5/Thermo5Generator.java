/*
 * Lists the Thermo5 output files on top of the base generator's. A driver header and source from
 * the Thermo5_app templates are always written under /Thermo5Drivers. An example header and
 * source, with an empty directory argument, are added only when the controller requests an
 * example.
 */
package com.microchip.mikrobus.THERMO5;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class Thermo5Generator extends MIKROBASEGenerator {
	@Override
	public Collection<IGeneratable> getItems() {
		List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
		listOfFilesToGenerate.addAll(super.getItems());
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,"Thermo5_app.h.ftl", "/Thermo5Drivers",
                                         "Thermo5.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,"Thermo5_app.c.ftl", "/Thermo5Drivers",
                                         "Thermo5.c"));
		// The module's controller must be a Thermo5Controller, or this cast throws
		// ClassCastException.
		if (((Thermo5Controller) module.getController()).getMustGenerateExample()) {
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Thermo5_example.h.ftl", "",
					"Thermo5_example.h"));
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Thermo5_example.c.ftl", "",
					"Thermo5_example.c"));
		}
	return listOfFilesToGenerate;
	}


	@Override
	protected void addModel(Map<String, Object> properties) {
		super.addModel(properties);

	}


}
