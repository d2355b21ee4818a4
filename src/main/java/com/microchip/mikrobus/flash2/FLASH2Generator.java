/*
 * Lists the flash driver's template-to-output pairs: base items, then header and source. An
 * example header and source are added only when the module's controller requests an example.
 */
package com.microchip.mikrobus.flash2;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FLASH2Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "flash2.h.ftl", "", "flash2.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "flash2.c.ftl", "", "flash2.c"));
        // The cast expects a MIKROBASEController. If no example is wanted, only the base items and
        // two driver files are returned.
        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "flash2_example.h.ftl", "", "flash2_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "flash2_example.c.ftl", "", "flash2_example.c"));
        }
        return listOfFilesToGenerate;
    }
}
