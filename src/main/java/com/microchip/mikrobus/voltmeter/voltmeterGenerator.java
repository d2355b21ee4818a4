/*
 * Lists the files generated for the voltmeter click. The base items come first, then a separate
 * driver header and source and the voltmeter header, with two example files added only when the
 * owning controller wants the example.
 */
package com.microchip.mikrobus.voltmeter;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class voltmeterGenerator extends MIKROBASEGenerator {

	public voltmeterGenerator() {
		super();
	}

	@Override
	public Collection<IGeneratable> getItems() {

		List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

		listOfFilesToGenerate.addAll(super.getItems());

		// Template and output names are paired; the driver header and voltmeter.h match the two
		// includes the controller lists.
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP3201.h.ftl", "", "MCP3201.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP3201.c.ftl", "", "MCP3201.c"));

		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Voltmeter_app.h.ftl", "", "voltmeter.h"));
		
		// If we should generate the example here, add these files
		
		if (((MIKROBASEController) module.getController()).getMustGenerateExample())
		{				
			listOfFilesToGenerate
					.add(new BaseGenerator.BaseGenerationFile(this, "Voltmeter_example.h.ftl", "", "voltmeter_example.h"));
			listOfFilesToGenerate
					.add(new BaseGenerator.BaseGenerationFile(this, "Voltmeter_example.c.ftl", "", "voltmeter_example.c"));
		}
		// The list holds three files after the base items, or five with the example.
		return listOfFilesToGenerate;

	}

	@Override
	protected void addModel(Map<String, Object> properties) {
		super.addModel(properties);
	}
}
