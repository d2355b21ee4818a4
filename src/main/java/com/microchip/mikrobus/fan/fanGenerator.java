/*
 * Lists the fan driver's template-to-output pairs. The base items come first, then the driver
 * header and source, and the example header and source are added only when the module's controller
 * requests an example.
 */
package com.microchip.mikrobus.fan;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class fanGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "fan.h.ftl", "", "fan.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "fan.c.ftl", "", "fan.c"));
        // The cast expects a MIKROBASEController. Without the example flag, the list ends after
        // the two driver files.
        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "fan_example.h.ftl", "", "fan_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "fan_example.c.ftl", "", "fan_example.c"));
        }
        return listOfFilesToGenerate;
    }
}
