/*
 * Lists the files generated for the CAPEXTEND3 click: the parent generator's files come first. The
 * example header and source follow only when the module's controller asks for an example, and the
 * driver header and source from their templates always come last. The model given to the templates
 * is the base one, unchanged.
 */
package com.microchip.mikrobus.CAPEXTEND3;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CAPEXTEND3Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        // The cast below needs the module's controller to be a MIKROBASEController, or reading the
        // example flag throws a ClassCastException.
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        // get the items from parent class
        listOfFilesToGenerate.addAll(super.getItems());
        
        // If example code generation is enabled, add the example files
        if (((MIKROBASEController)(module.getController())).getMustGenerateExample())
        {
            // add the example files
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CAPEXTEND3_example.h.ftl", "", "CAPEXTEND3_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CAPEXTEND3_example.c.ftl", "", "CAPEXTEND3_example.c"));
        }

        // add the driver files
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CAPEXTEND3_driver.h.ftl", "", "CAPEXTEND3_driver.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CAPEXTEND3_driver.c.ftl", "", "CAPEXTEND3_driver.c"));
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        // Adds nothing to the base model.
        super.addModel(properties);
    }
}
