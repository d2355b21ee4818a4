/*
 * Lists the files generated for the regulator click: the parent's items, then a header and source
 * from the Buck2 app templates. An example header and source are added only when the controller
 * reports that an example must be generated.
 */
package com.microchip.mikrobus.buck2;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Generates source code files.
 */
public class BUCK2Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        // Add the source files to be generated
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Buck2_app.h.ftl", "", "buck2.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Buck2_app.c.ftl", "", "buck2.c"));

        // Generate the example files, if necessary
        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            // The check casts the module's controller to MIKROBASEController and asks
            // getMustGenerateExample, rather than reading a token by name.
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Buck2_example.h.ftl", "",
                    "buck2_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Buck2_example.c.ftl", "",
                    "buck2_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        // Contributes no model entries of its own.
        super.addModel(properties);
    }

}
