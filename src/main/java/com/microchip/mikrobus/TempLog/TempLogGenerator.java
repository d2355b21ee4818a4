/*
 * Lists the files generated for the TempLog click. The list starts with the base generator's
 * files, then adds TempLog.h and TempLog.c from the app templates. The example header and source
 * are added only when the module's controller requests an example.
 */
package com.microchip.mikrobus.TempLog;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class TempLogGenerator extends MIKROBASEGenerator
{

	public TempLogGenerator()
	{
	}

	@Override
	public Collection<IGeneratable> getItems()
	{

		List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
		listOfFilesToGenerate.addAll(super.getItems());
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "TempLog_app.h.ftl", "", "TempLog.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "TempLog_app.c.ftl", "", "TempLog.c"));
		// Throws if the module's controller is not a MIKROBASEController; otherwise its example
		// flag alone gates the two example files.
		if (((MIKROBASEController) this.module.getController()).getMustGenerateExample()) {
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "TempLog_example.h.ftl", "", "TempLog_example.h"));
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "TempLog_example.c.ftl", "", "TempLog_example.c"));
		}
		return listOfFilesToGenerate;
	}

	@Override
	protected void addModel(Map<String, Object> properties)
	{
		super.addModel(properties);
	}

}
