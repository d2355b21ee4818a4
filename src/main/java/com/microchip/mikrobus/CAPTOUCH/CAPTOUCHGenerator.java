/*
 * Builds the CAPTOUCH file list in a fixed order. Everything the parent generator returns comes
 * first. The example header and source follow only if the module's controller has example
 * generation turned on, and the driver header and source are always rendered from their templates
 * last. addModel passes the model through unchanged.
 */
package com.microchip.mikrobus.CAPTOUCH;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CAPTOUCHGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        // The module's controller is cast to MIKROBASEController to read the example flag, so it
        // must be of that type or the cast throws.
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        // get the items from parent class
        listOfFilesToGenerate.addAll(super.getItems());
        
        // If example code generation is enabled, add the example files
        if (((MIKROBASEController)(module.getController())).getMustGenerateExample())
        {
            // add the example files
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CAPTOUCH_example.h.ftl", "", "CAPTOUCH_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CAPTOUCH_example.c.ftl", "", "CAPTOUCH_example.c"));
        }

        // add the driver files
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CAPTOUCH_driver.h.ftl", "", "CAPTOUCH_driver.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CAPTOUCH_driver.c.ftl", "", "CAPTOUCH_driver.c"));
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        // No entries are added beyond the base model.
        super.addModel(properties);
    }
}
