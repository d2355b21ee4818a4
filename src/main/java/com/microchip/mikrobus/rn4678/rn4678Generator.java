/*
 * Builds the list of template files for the RN4678 click driver, taking the base generator's list
 * and adding a driver header and source, plus example files only when the controller asks for an
 * example.
 */
package com.microchip.mikrobus.rn4678;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class rn4678Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        // Base items go in first, and the RN4678 files are appended after them.
        listOfFilesToGenerate.addAll(super.getItems());
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "driver_rn4678.h.ftl", "", "RN4678_driver.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "driver_rn4678.c.ftl", "", "RN4678_driver.c"));
        // The cast needs the module's controller to be a MIKROBASEController; any other type
        // throws ClassCastException here.
        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "example_rn4678.h.ftl", "", "EXAMPLE_rn4678.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "example_rn4678.c.ftl", "", "EXAMPLE_rn4678.c"));
        }
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }

}
