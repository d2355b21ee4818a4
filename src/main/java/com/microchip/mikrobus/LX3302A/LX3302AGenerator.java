package com.microchip.mikrobus.LX3302A;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Generator for the LX3302A driver. The driver header and source are always produced; the example
 * files are produced only when the controller asks for them.
 */
public class LX3302AGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();

        // Base generation files come first, and the driver files follow them.
        listOfFilesToGenerate.addAll(super.getItems());

        // The arguments are: this, pattern, target directory, and name of the output file.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LX3302A_app.h.ftl", "", "LX3302A.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LX3302A_app.c.ftl", "", "LX3302A.c"));

        // The module's controller must be a MIKROBASEController, or this cast throws.
        if (((MIKROBASEController)module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LX3302A_example.h.ftl", "", "LX3302A_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LX3302A_example.c.ftl", "", "LX3302A_example.c"));
        }

        return listOfFilesToGenerate;
    }

    /* Model extender */
    @Override
    protected void addModel(Map<String, Object> properties) {
        // Base model entries stay available to every LX3302A template.
        super.addModel(properties);

        // Add your model entries here. All the model entries here can be used in any template
        // Use the text notation ${your entry} in any template file, and appropriate values will appear.
    }
}
