/*
 * Lists the files the SKYWIRE click produces from FreeMarker templates. The base generator's items
 * come first. The example header and source are added next, only when the controller's
 * getMustGenerateExample flag is set. The driver header and source are always added last.
 */
package com.microchip.mikrobus.SKYWIRE;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class SKYWIREGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {

        List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();

        listOfFilesToGenerate.addAll(super.getItems());
        //add the example files only when example generation is selected
        if (((MIKROBASEController) this.module.getController()).getMustGenerateExample()) {

            // Arguments are the template name, an empty third argument and the output file name.
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SKYWIRE_example.h.ftl", "", "SKYWIRE_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SKYWIRE_example.c.ftl", "", "SKYWIRE_example.c"));
        }

        //add mandatory generated files (sources or headers) 
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SKYWIRE_driver.h.ftl", "", "SKYWIRE_driver.h"));
        // Emitted on every call, whether or not the example files are included.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SKYWIRE_driver.c.ftl", "", "SKYWIRE_driver.c"));

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        // Adds nothing to the model beyond what the base class adds.
        super.addModel(properties);
    }
}
