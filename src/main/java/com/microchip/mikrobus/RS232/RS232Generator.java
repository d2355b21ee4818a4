/*
 * Builds the list of files to generate for the RS232 click. It starts with the base generator's
 * items and adds an example header and source pair only when the module's generateExample custom
 * key is switched on. Any other setting leaves just the base items.
 */
package com.microchip.mikrobus.RS232;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.CustomTokenManager;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class RS232Generator extends MIKROBASEGenerator
{
	@Override
	public Collection<IGeneratable> getItems()
	{
		List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();
		listOfFilesToGenerate.addAll(super.getItems());

		CustomTokenManager tm = (CustomTokenManager) module.getController().getTokenManager();
		// The key is looked up by name and compared to exactly "enabled". Any other value skips
		// both example files.
		if (tm.getValueForCustomKeyByName("generateExample").equals("enabled"))
		{
			// Each file pairs a template name with an output name, and the second argument is left
			// empty.
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "RS232_example.h.ftl", "", "RS232_example.h"));
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "RS232_example.c.ftl", "", "RS232_example.c"));

		}
		return listOfFilesToGenerate;
	}

	@Override
	protected void addModel(Map<String, Object> properties)
	{
		super.addModel(properties);
	}
}
