/*
 * Lists the templates that produce the rtcc5 driver code. The list holds the base generator's
 * items first, then the app header and source, then the example pair only when the owning
 * controller requests it.
 */
package com.microchip.mikrobus.RTCC5;

import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class rtcc5Generator extends MIKROBASEGenerator {

	@Override
	public Collection<IGeneratable> getItems() {
		List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();

		listOfFilesToGenerate.addAll(super.getItems());

		listOfFilesToGenerate.add(new BaseGenerationFile(this,
				"rtcc5_app.h.ftl", "", "rtcc5_app.h"));
		listOfFilesToGenerate.add(new BaseGenerationFile(this,
				"rtcc5_app.c.ftl", "", "rtcc5_app.c"));

		// This cast fails unless the module is already set and its controller is an
		// rtcc5Controller.
		boolean mustGenerateExample = ((rtcc5Controller) module.getController())
				.getMustGenerateExample();

		if (mustGenerateExample) {
			listOfFilesToGenerate.add(new BaseGenerationFile(this,
					"rtcc5_example.h.ftl", "", "rtcc5_example.h"));
			listOfFilesToGenerate.add(new BaseGenerationFile(this,
					"rtcc5_example.c.ftl", "", "rtcc5_example.c"));
		}

		return listOfFilesToGenerate;
	}

	@Override
	protected void addModel(Map<String, Object> properties) {
		super.addModel(properties);
	}
}
