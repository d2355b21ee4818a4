package com.microchip.mikrobus.rn2903;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class rn2903Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {

        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        // Call the super class's method first to insure the normal generation process is done
        // each click should at least call super.getItems() as the very first item added to the list
        listOfFilesToGenerate.addAll(super.getItems());

        // add the driver files required for this click
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                "driver_rn2903.h.ftl", "", "LoRa2_driver.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                "driver_rn2903.c.ftl", "", "LoRa2_driver.c"));

        // ONLY generate the example if the controller says the example must be generated.
        if (((MIKROBASEController) this.module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                    "example_rn2903.h.ftl", "", "EXAMPLE_LoRa2.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                    "example_rn2903.c.ftl", "", "EXAMPLE_LoRa2.c"));
        }
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
