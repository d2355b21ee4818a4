/*
 * Lists the relay source files to render from templates and supplies their data model, which
 * includes the two pin settings the controller adds.
 */
package com.microchip.mikrobus.relay;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class RelayGenerator
        extends MIKROBASEGenerator {

    public RelayGenerator() {
        super();
    }

    //when toolchain want to generate files these are the actual files to be processed    
    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();
        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Relay_app.h.ftl", "", "Relay_app.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Relay_app.c.ftl", "", "Relay_app.c"));

         // The example pair is added only when the owning controller asks for it; the cast assumes
         // the module's controller is a MIKROBASEController.
         if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Relay_example.h.ftl", "", "Relay_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Relay_example.c.ftl", "", "Relay_example.c"));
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
