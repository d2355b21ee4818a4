/*
 * Lists the files to generate for the 4-20mA R click: the inherited items, then a driver header
 * and source built from templates. When the module's controller asks for an example, it also adds
 * an example header and source.
 */
package com.microchip.mikrobus.mA420R;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class mA420RGenerator extends MIKROBASEGenerator {

	@Override
	public Collection<IGeneratable> getItems() {
		List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
		listOfFilesToGenerate.addAll(super.getItems());
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "mA420R_app.h.ftl", "", "mA420R_driver.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "mA420R_app.c.ftl", "", "mA420R_driver.c"));
		
		// The cast assumes the module's controller is a MIKROBASEController, and module must
		// already be set, as mA420RController.getGeneratableItems does before calling this.
		if (((MIKROBASEController)module.getController()).getMustGenerateExample())
		{
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "mA420R_example.h.ftl", "", "mA420R_example.h"));
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "mA420R_example.c.ftl", "", "mA420R_example.c"));
		}

        return listOfFilesToGenerate;
	}

}
