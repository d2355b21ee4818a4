package com.microchip.mikrobus.rn4020;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Adds the BLE2 driver files to the base file list, plus the example files when the user has asked
 * for them.
 */
public class rn4020Generator extends MIKROBASEGenerator {

    /**
     * Returns the complete list of files and folders to be generated.
     *
     * @return the list of files
     */
    @Override
    public Collection<IGeneratable> getItems() {
        // As we are extending the mikroBUS module we need to call
        // the super get items
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        // The base files come first in the returned list. The BLE2 files are appended after them.
        listOfFilesToGenerate.addAll(super.getItems());

        // Check the user has ask for there example files to
        // be generated
        if (((MIKROBASEController) super.module.getController()).getMustGenerateExample()) {
            // Add example header template
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                    "example_rn4020.h.ftl", "", "EXAMPLE_BLE2.h"));

            // Add example source template
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                    "example_rn4020.c.ftl", "", "EXAMPLE_BLE2.c"));
        }

        // Generate the BLE2 driver header file
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                "driver_rn4020.h.ftl", "", "BLE2_driver.h"));

        // Generate the BLE2 driver source file
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                "driver_rn4020.c.ftl", "", "BLE2_driver.c"));

        // Return the list of files to be generated
        return listOfFilesToGenerate;
    }

    /**
     * Add any additional data to the model.
     *
     * @param properties the model data.
     */
    @Override
    protected void addModel(Map<String, Object> properties) {
        // Must call the super
        super.addModel(properties);

    }
}
