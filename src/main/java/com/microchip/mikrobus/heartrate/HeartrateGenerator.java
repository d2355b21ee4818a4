/*
 * Lists the files to generate for this click: the base set from the parent generator, header and
 * source pairs for the click layer and the sensor driver, and an example header and source only
 * when the owning controller asks for them. Each entry pairs a template name with its output file
 * name.
 */
package com.microchip.mikrobus.heartrate;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class HeartrateGenerator extends MIKROBASEGenerator
{
    @Override
    public Collection<IGeneratable> getItems()
    {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();//It will return list of files
        
        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Heartrate_app.h.ftl", "", "heartrate.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Heartrate_app.c.ftl", "", "heartrate.c"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "max30100.h.ftl", "", "max30100.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "max30100.c.ftl", "", "max30100.c"));
        
        // Reads the flag through module, so setModule must have been called first. The controller
        // must also be a MIKROBASEController, or the cast fails.
        if(((MIKROBASEController)module.getController()).getMustGenerateExample())
        {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "heartrate_example.h.ftl", "", "heartrate_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "heartrate_example.c.ftl", "", "heartrate_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties)
    {
        super.addModel(properties);
    }
}
