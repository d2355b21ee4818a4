/*
 * Lists the files to generate for the Methane click: the inherited items, then a header and source
 * built from templates. When the controller asks for an example, it also adds an example header
 * and source. addModel only defers to the base class.
 */
package com.microchip.mikrobus.methane;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MethaneGenerator extends MIKROBASEGenerator {

	@Override
	public Collection<IGeneratable> getItems() {
		List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
		listOfFilesToGenerate.addAll(super.getItems());
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "METHANE_app.h.ftl", "", "methane.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "METHANE_app.c.ftl", "", "methane.c"));
		
		// The cast requires the module's controller to be a MethaneController; any other
		// controller type makes it throw ClassCastException.
		if (((MethaneController)module.getController()).getMustGenerateExample())
		{
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "METHANE_example.h.ftl", "", "methane_example.h"));
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "METHANE_example.c.ftl", "", "methane_example.c"));
		}

        return listOfFilesToGenerate;
	}
	
	@Override
    protected void addModel(Map<String, Object> properties) {
    	super.addModel(properties);
    }

}
