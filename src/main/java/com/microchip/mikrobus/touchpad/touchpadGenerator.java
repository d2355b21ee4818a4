/*
 * Lists the files generated for the touchpad click. The base generator's items come first, then a
 * header and a source file rendered from templates, plus an example pair when the owning
 * controller asks for the example.
 */
package com.microchip.mikrobus.touchpad;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class touchpadGenerator extends MIKROBASEGenerator {

    public touchpadGenerator() {
        super();
    }

    @Override
    public Collection<IGeneratable> getItems() {

        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        listOfFilesToGenerate.addAll(super.getItems());

        // Each entry pairs a template name with an output file name, so touchpad_app.h.ftl becomes
        // touchpad.h, the header the controller lists as an include.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "touchpad_app.h.ftl", "", "touchpad.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "touchpad_app.c.ftl", "", "touchpad.c"));
        
        // If the example must be generated, add its files
        if (((MIKROBASEController) module.getController()).getMustGenerateExample())
        {        
            // Generate the example
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "touchpad_example.h.ftl", "", "touchpad_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "touchpad_example.c.ftl", "", "touchpad_example.c"));

        }
        
        // Without the example, the list ends with the two driver files; with it, four files follow
        // the base items.
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
