/*
 * Lists the files to render for the LED driver click: the base generator's items, then an optional
 * example pair, then the driver header and source, which are always included. Unlike the matrix
 * click, the controller is cast only to the shared base controller type.
 */
package com.microchip.mikrobus.LEDDRIVER2;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class LEDDRIVER2Generator extends MIKROBASEGenerator {

	@Override
	public Collection<IGeneratable> getItems() {
		List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
		listOfFilesToGenerate.addAll(super.getItems());
		// With the example flag set, four files follow the base items, with the example pair
		// before the driver pair; with it cleared, only the two driver files follow.
		if (((MIKROBASEController) (module.getController())).getMustGenerateExample()){
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LEDDRIVER2_example.h.ftl", "", "LEDDRIVER2_example.h"));
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LEDDRIVER2_example.c.ftl", "", "LEDDRIVER2_example.c"));
		}
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LEDDRIVER2_driver.h.ftl", "", "LEDDRIVER2_driver.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LEDDRIVER2_driver.c.ftl", "", "LEDDRIVER2_driver.c"));
		return listOfFilesToGenerate;
	}

	@Override
	protected void addModel(Map<String, Object> properties) {
		super.addModel(properties);
	}

}
