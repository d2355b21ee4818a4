/*
 * Lists the files generated for the RN4870 click. The base generator's items come first. The
 * example header and source are added only when the controller's getMustGenerateExample returns
 * true. The click driver header and source are always added. addModel only forwards to the base
 * class.
 */
package com.microchip.mikrobus.rn4870;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class rn4870Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        listOfFilesToGenerate.addAll(super.getItems());

        // The module's controller is cast to the base controller type, so a controller of any
        // other type throws ClassCastException here.
        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "example_rn4870.h.ftl", "", "example_rn4870.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "example_rn4870.c.ftl", "", "example_rn4870.c"));
        }

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "rn4870_click.h.ftl", "", "rn4870_click.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "rn4870_click.c.ftl", "", "rn4870_click.c"));

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }

}
