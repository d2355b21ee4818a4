package com.microchip.mikrobus.rn41;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Adds the Bluetooth driver files to the base file list, plus the example files when the user has
 * asked for them.
 */
public class rn41BluetoothGenerator extends MIKROBASEGenerator {

   /**
     * Returns the complete list of files and folders to be generated.
     *
     * @return the list of files
     */
    @Override
    public Collection<IGeneratable> getItems() {
        // As we are extending the mikroBUS module we need to call
        // the super get items
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();
        // The order of the list is: base files, then the driver files, then the example files if
        // they were requested.
        listOfFilesToGenerate.addAll(super.getItems());

        // Generate the click header file
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                "driver_rn41.h.ftl", "", "bluetooth.h"));

        // Generate the click source file
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                "driver_rn41.c.ftl", "", "bluetooth.c"));
        
        // Check the user has ask for there example files to
        // be generated
        if (((MIKROBASEController)super.module.getController()).getMustGenerateExample()) {
            // Add example header template
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                    "example_rn41.h.ftl", "", "EXAMPLE_Bluetooth.h"));

            // Add example source template
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                    "example_rn41.c.ftl", "", "EXAMPLE_Bluetooth.c"));
        }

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
