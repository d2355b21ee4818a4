/*
 * Lists the files generated for LED7X10R. The inherited MIKROBASE items come first, then the
 * driver header and source from their templates, and the example header and source only when the
 * controller asks for an example.
 */
package com.microchip.mikrobus.LED7X10R;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class LED7X10RGenerator extends MIKROBASEGenerator {

    public LED7X10RGenerator() {

    }

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LED7X10R.h.ftl", "", "LED7X10R.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LED7X10R.c.ftl", "", "LED7X10R.c"));

        // module.getController() must return an LED7X10RController here, or the cast throws. The
        // controller's getIncludeFiles checks the same flag, so the example header is included
        // exactly when it is generated.
        if (((LED7X10RController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LED7X10R_example.h.ftl", "", "LED7X10R_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LED7X10R_example.c.ftl", "", "LED7X10R_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        // Adds no model entries beyond what the base class supplies.
        super.addModel(properties);

    }

}
