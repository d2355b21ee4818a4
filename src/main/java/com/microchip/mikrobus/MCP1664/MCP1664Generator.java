/*
 * Lists the files generated for the MCP1664 click from .ftl templates: the click's header and
 * source, plus an example header and source when the controller asks for them. The list starts
 * with the base generator's items.
 */
package com.microchip.mikrobus.MCP1664;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MCP1664Generator extends MIKROBASEGenerator {
	@Override
	public Collection<IGeneratable> getItems() {
		List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();
		listOfFilesToGenerate.addAll(super.getItems());
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP1664_app.h.ftl", "", "MCP1664.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP1664_app.c.ftl", "", "MCP1664.c"));
		// The cast relies on the module's controller being MCP1664Controller, which MCP1664 sets
		// as its controller class.
		if (((MCP1664Controller) this.module.getController()).getMustGenerateExample() == true) {
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP1664_example.h.ftl", "", "MCP1664_example.h"));
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP1664_example.c.ftl", "", "MCP1664_example.c"));
		}
		return listOfFilesToGenerate;
	}

	@Override
	protected void addModel(Map<String, Object> properties) {
		super.addModel(properties);
	}
}
