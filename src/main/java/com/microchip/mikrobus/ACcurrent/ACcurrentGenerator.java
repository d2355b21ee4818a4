/*
 * Lists the template files for the AC current click: the base generator's items, then a header and
 * a source file from the ACcurrent templates. The example pair is added only when the controller
 * asks for an example. setModule must run before getItems, because the module is dereferenced.
 */
package com.microchip.mikrobus.ACcurrent;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ACcurrentGenerator extends MIKROBASEGenerator {
    
    public ACcurrentGenerator() {
    }

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ACcurrent_app.h.ftl", "", "ACcurrent.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ACcurrent_app.c.ftl", "", "ACcurrent.c"));
            // The cast requires the module's controller to be an ACcurrentController, or a
            // ClassCastException is thrown.
            if (((ACcurrentController) module.getController()).getMustGenerateExample()) {
                listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ACcurrent_example.h.ftl", "", "ACcurrent_example.h"));
                // Each example template maps to an output file of the same base name without the
                // ".ftl" suffix.
                listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ACcurrent_example.c.ftl", "", "ACcurrent_example.c"));
            }
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
