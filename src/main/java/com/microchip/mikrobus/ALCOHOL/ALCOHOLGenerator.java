package com.microchip.mikrobus.ALCOHOL;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Always emits alcohol.h and alcohol.c after the superclass items. The example pair is added only
 * when it is requested.
 */
public class ALCOHOLGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        // Instantiate a List to store the list of items to generate for this module.
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();

        // Add the superclass before adding items from this generator
        listOfFilesToGenerate.addAll(super.getItems());

                // Add header file to the list of generated files
                listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ALCOHOL_app.h.ftl", "", "alcohol.h"));
                // Add source file to the list of generated files
                listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ALCOHOL_app.c.ftl", "", "alcohol.c"));

                // Add example header file to the list of generated files
                if (((ALCOHOLController) this.module.getController()).getMustGenerateExample()) {
                    // The cast assumes this generator's module is run by an ALCOHOLController. Any
                    // other controller type throws ClassCastException here.
                    listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ALCOHOL_example.h.ftl", "", "ALCOHOL_example.h"));
                    // Add example source file to the list of generated files
                    listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ALCOHOL_example.c.ftl", "", "ALCOHOL_example.c"));

                }


        // Order: superclass items, then the driver header and source, then the optional example
        // header and source.
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
