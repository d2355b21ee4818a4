/*
 * Lists the files generated for the 4-20mA T click. The list starts with whatever the base
 * generator lists, then adds a header and a source built from the app templates. The example
 * header and source are added only when the controller asks for an example.
 */
package com.microchip.mikrobus.TX420mA;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class TX420mAGenerator extends MIKROBASEGenerator
{

	public TX420mAGenerator()
	{
	}

	@Override
	public Collection<IGeneratable> getItems()
	{

		List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
		listOfFilesToGenerate.addAll(super.getItems());
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "TX420mA_app.h.ftl", "", "TX420mA.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "TX420mA_app.c.ftl", "", "TX420mA.c"));
		// The module's controller must be a MIKROBASEController or this cast throws; its example
		// flag alone decides whether the example pair is emitted.
		if (((MIKROBASEController) this.module.getController()).getMustGenerateExample()) {
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "TX420mA_example.h.ftl", "", "TX420mA_example.h"));
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "TX420mA_example.c.ftl", "", "TX420mA_example.c"));
		}
		return listOfFilesToGenerate;
	}

	@Override
	protected void addModel(Map<String, Object> properties)
	{
		super.addModel(properties);
	}

}
