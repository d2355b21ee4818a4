/*
 * Lists the files produced for the proximity board: the base generator's items, a header and
 * source from the app templates, and an example header and source only when the controller asks
 * for them. The controller sets the module and properties before calling getItems.
 */
package com.microchip.mikrobus.Proximity2;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class Proximity2Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        // Each entry pairs a template with its output name, with an empty string between them. The
        // header name matches the include file the controller registers.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Proximity2_app.h.ftl", "", "Proximity2.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Proximity2_app.c.ftl", "", "Proximity2.c"));
        // Casts the module's controller to Proximity2Controller, so this generator fits only
        // modules whose controller is that class.
        if (((Proximity2Controller) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Proximity2_example.h.ftl", "", "Proximity2_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Proximity2_example.c.ftl", "", "Proximity2_example.c"));
        }
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
