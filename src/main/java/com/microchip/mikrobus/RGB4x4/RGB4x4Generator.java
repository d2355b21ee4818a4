/*
 * Lists the files generated for the RGB4x4 click. The list starts with the base generator's items,
 * then a header and source rendered from the RGB4x4 templates, and, when the controller asks for
 * an example, two example header/source pairs.
 */
package com.microchip.mikrobus.RGB4x4;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class RGB4x4Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {

        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        // The output name RGB4x4.h matches the include file the controller registers, so renaming
        // it here would break that include.
        listOfFilesToGenerate
                .add(new BaseGenerator.BaseGenerationFile(this, "RGB4x4_app.h.ftl", "", "RGB4x4.h"));
        listOfFilesToGenerate
                .add(new BaseGenerator.BaseGenerationFile(this, "RGB4x4_app.c.ftl", "", "RGB4x4.c"));

        // The cast relies on the controller being a MIKROBASEController, which RGB4x4Controller
        // extends; its example flag decides whether the basic and moving examples are added.
        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            // Add the example files
            listOfFilesToGenerate
                    .add(new BaseGenerator.BaseGenerationFile(this, "RGB4x4_example_basic.h.ftl",
                    "", "RGB4x4_example_basic.h"));
            listOfFilesToGenerate
                    .add(new BaseGenerator.BaseGenerationFile(this, "RGB4x4_example_basic.c.ftl",
                    "", "RGB4x4_example_basic.c"));
            listOfFilesToGenerate
                    .add(new BaseGenerator.BaseGenerationFile(this, "RGB4x4_example_moving.h.ftl",
                    "", "RGB4x4_example_moving.h"));
            listOfFilesToGenerate
                    .add(new BaseGenerator.BaseGenerationFile(this, "RGB4x4_example_moving.c.ftl",
                    "", "RGB4x4_example_moving.c"));
        }
        return listOfFilesToGenerate;
    }

    /**
     * Adds nothing to the base model; template values come from the items the controller adds.
     */
    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
