/*
 * Lists the ozone source files to render from templates and supplies their data model; the
 * controller fills this generator's properties before getItems is called.
 */
package com.microchip.mikrobus.ozone;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class OZONEGenerator
        extends MIKROBASEGenerator {
    public OZONEGenerator() {
        super();
    }

    //when toolchain want to generate files these are the actual files to be processed    
    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();
        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Ozone.h.ftl", "", "Ozone.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Ozone.c.ftl", "", "Ozone.c"));

        // The example pair is added only when the owning controller asks for it; the cast assumes
        // the module's controller is a MIKROBASEController.
        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Ozone_example.h.ftl", "", "Ozone_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Ozone_example.c.ftl", "", "Ozone_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
        // Copied after the base model, so any key in this generator's own properties replaces the
        // same key set by super.addModel.
        properties.putAll(this.properties);
    }
}
