/*
 * Lists the files generated for the GSM click. These are the MIKROBASE generator's files, then a
 * driver header and source and an example header and source, each rendered from a template with a
 * matching name. GSMController fills this generator's items before it asks for them.
 */
package com.microchip.mikrobus.GSM;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * GSM click module Generator class specification
 *
 */
public class GSMGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        // Base files are added first so the four GSM files follow them in the returned list.
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        /* First add all MIKROBASE files needed to be added in project*/
        listOfFilesToGenerate.addAll(super.getItems());

        /* Add driver and example files*/
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "driver_GSM.h.ftl", "", "GSM_driver.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "driver_GSM.c.ftl", "", "GSM_driver.c"));

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "example_GSM.h.ftl", "", "EXAMPLE_GSM.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "example_GSM.c.ftl", "", "EXAMPLE_GSM.c"));
        return listOfFilesToGenerate;
    }

    /**
     * Adds no model data of its own; the properties are passed straight to the MIKROBASE
     * generator.
     */
    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }

}
