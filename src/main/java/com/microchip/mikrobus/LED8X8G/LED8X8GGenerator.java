/*
 * Lists the files to render for the matrix click: the base generator's items, then the click and
 * display-driver header/source pairs, then an example pair only when the controller asks for one.
 * The module must be set before getItems, since getItems reads its controller.
 */
package com.microchip.mikrobus.LED8X8G;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class LED8X8GGenerator extends MIKROBASEGenerator {

	@Override
	public Collection<IGeneratable> getItems() {
		List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
		listOfFilesToGenerate.addAll(super.getItems());
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LED8X8G.h.ftl", "", "LED8X8G.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LED8X8G.c.ftl", "", "LED8X8G.c"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MAX7219.h.ftl", "", "MAX7219.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MAX7219.c.ftl", "", "MAX7219.c"));
		// The cast assumes the module's controller is the matrix click controller. With the flag
		// set, the list grows by six files past the base items; otherwise it grows by four.
		if (((LED8X8GController) (module.getController())).getMustGenerateExample()){
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LED8X8G_example.h.ftl", "", "LED8X8G_example.h"));
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LED8X8G_example.c.ftl", "", "LED8X8G_example.c"));
		}
		return listOfFilesToGenerate;
	}

	@Override
	protected void addModel(Map<String, Object> properties) {
		super.addModel(properties);
	}

}
