/*
 * Lists the files generated for the MCP16331INV click from .ftl templates: a header and source for
 * the click, a header and source for the MCP4921 part, and an example pair when requested. Each
 * entry pairs a template name with an output file name.
 */
package com.microchip.mikrobus.MCP16331INV;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MCP16331INVGenerator extends MIKROBASEGenerator {
	@Override
	public Collection<IGeneratable> getItems() {
		List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();
		listOfFilesToGenerate.addAll(super.getItems());
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP16331INV_app.h.ftl", "", "MCP16331INV.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP16331INV_app.c.ftl", "", "MCP16331INV.c"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP4921_app.h.ftl", "", "MCP4921.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP4921_app.c.ftl", "", "MCP4921.c"));
		// The cast holds because the module's controller class is set to MCP16331INVController.
		// The example pair is added only when getMustGenerateExample returns true.
		if (((MCP16331INVController) this.module.getController()).getMustGenerateExample() == true) {
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP16331INV_example.h.ftl", "", "MCP16331INV_example.h"));
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP16331INV_example.c.ftl", "", "MCP16331INV_example.c"));
		}
		return listOfFilesToGenerate;
	}

	@Override
	protected void addModel(Map<String, Object> properties) {
		super.addModel(properties);
	}
}
