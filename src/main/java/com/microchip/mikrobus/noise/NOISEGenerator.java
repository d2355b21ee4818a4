/*
 * Lists the files to produce for the noise click: the base generator's items, then a header and
 * source built from the NOISE_app templates, plus an example pair only when the generateExample
 * token is "enabled".
 */
package com.microchip.mikrobus.noise;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.CustomTokenManager;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class NOISEGenerator extends MIKROBASEGenerator
{
    @Override
    public Collection<IGeneratable> getItems()
    {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "NOISE_app.h.ftl", "", "noise.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "NOISE_app.c.ftl", "", "noise.c"));

        // The controller's token manager is cast to CustomTokenManager so the custom
        // generateExample key can be read by name; any value other than "enabled" skips the
        // example files.
        CustomTokenManager tm = (CustomTokenManager) module.getController().getTokenManager();
        if(tm.getValueForCustomKeyByName("generateExample").equals("enabled")) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "noise_example.h.ftl", "", "noise_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "noise_example.c.ftl", "", "noise_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties)
    {
        super.addModel(properties);

    }
}
