/*
 * Builds the click's list of generated files: everything the base generator yields, then a driver
 * header and source, then an example header and source. Each file is rendered from its .ftl
 * template into the named output file. addModel adds nothing of its own, so the templates see the
 * base model plus the items the controller added.
 */
package com.microchip.mikrobus.GSM2;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class GSM2Generator extends MIKROBASEGenerator {
   @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "driver_GSM2.h.ftl", "", "GSM2_driver.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "driver_GSM2.c.ftl", "", "GSM2_driver.c"));

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "example_GSM2.h.ftl", "", "EXAMPLE_GSM2.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "example_GSM2.c.ftl", "", "EXAMPLE_GSM2.c"));

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
