/*
 * Lists the template-to-output pairs for the compass driver. The list holds the base generator's
 * items, then a header and a source, and adds an example header and source only when the module's
 * controller asks for an example.
 */
package com.microchip.mikrobus.compass2;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Compass2Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "compass2.h.ftl", "", "compass2.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "compass2.c.ftl", "", "compass2.c"));
        // The cast expects a MIKROBASEController. With the example flag off, the result is the
        // base items plus the two driver files.
        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "compass2_example.h.ftl", "", "compass2_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "compass2_example.c.ftl", "", "compass2_example.c"));
        }
        return listOfFilesToGenerate;
    }
}
