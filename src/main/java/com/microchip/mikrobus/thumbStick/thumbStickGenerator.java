/*
 * Produces the list of template-to-file pairs for the ThumbStick click. Both driver files are
 * always produced, after the base generator's files. The presentation and example files are added
 * only when the module's controller reports that an example must be generated.
 */
package com.microchip.mikrobus.thumbStick;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class thumbStickGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() 
    {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());

        // Each BaseGenerationFile pairs a FreeMarker template with the name of its output file;
        // the ThumbStick_driver.h and .c pair is always emitted.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(
                this, "driver_MCP3402.h.ftl",
                "", "ThumbStick_driver.h"));

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(
                this, "driver_MCP3402.c.ftl",
                "", "ThumbStick_driver.c"));

        // The cast requires the module's controller to be a MIKROBASEController. When
        // getMustGenerateExample is false, only the base and driver files are returned.
        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            // generate header file
            // ThumbStick_presentation.h generation
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(
                    this, "presentation_ThumbStick.h.ftl",
                    "", "ThumbStick_presentation.h"));
            // generate example file
            // EXAMPLE_ThumbStick.h generation
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(
                    this, "example_Code.h.ftl",
                    "", "EXAMPLE_ThumbStick.h"));
            // generate example file
            // EXAMPLE_ThumbStick.c generation
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(
                    this, "example_Code.c.ftl",
                    "", "EXAMPLE_ThumbStick.c"));

        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        // Adds no model entries beyond those of the base generator.
        super.addModel(properties);
    }
}
