/*
 * Builds the list of files generated for the click: the base generator's files, then a header and
 * source pair, and an example pair only when the owning controller asks for example code.
 */
package com.microchip.mikrobus.ammeter;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class AmmeterGenerator extends MIKROBASEGenerator {
    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Ammeter_app.h.ftl", "", "ammeter.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Ammeter_app.c.ftl", "", "ammeter.c"));

        // The module's controller must be a MIKROBASEController or this cast throws, and the
        // module must already be set, as the controller does with setModule before calling
        // getItems.
        if (((MIKROBASEController)this.module.getController()).getMustGenerateExample()) {

            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ammeter_example.h.ftl", "", "ammeter_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ammeter_example.c.ftl", "", "ammeter_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
