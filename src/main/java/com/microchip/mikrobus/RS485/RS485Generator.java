/*
 * Builds the list of files to generate for the RS485 click. After the base generator's items, it
 * always adds a header and source pair rendered from the app templates. It adds an example header
 * and source pair only when the module's generateExample custom key reads exactly "enabled".
 */
package com.microchip.mikrobus.RS485;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.CustomTokenManager;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class RS485Generator extends MIKROBASEGenerator
{
	@Override
	public Collection<IGeneratable> getItems()
	{
		List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();
		listOfFilesToGenerate.addAll(super.getItems());

		// These two are always generated. The app templates are written out as RS485.h and
		// RS485.c, and RS485.h is one of the controller's include files.
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "RS485_app.h.ftl", "", "RS485.h"));
		listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "RS485_app.c.ftl", "", "RS485.c"));

		CustomTokenManager tm = (CustomTokenManager) module.getController().getTokenManager();
		// Any value other than exactly "enabled" skips both example files.
		if (tm.getValueForCustomKeyByName("generateExample").equals("enabled"))
		{
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "RS485_example.h.ftl", "", "RS485_example.h"));
			listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "RS485_example.c.ftl", "", "RS485_example.c"));

		}
		return listOfFilesToGenerate;
	}

	@Override
	protected void addModel(Map<String, Object> properties)
	{
		super.addModel(properties);
	}
}
