/*
 * Lists the EEPROM 2 click's generated files: the base class files, then the app header and
 * source, and the example pair only when the controller's example flag is set.
 */
package com.microchip.mikrobus.EEPROM2;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class EEPROM2Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {

        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        // Get the list of files to be generated from the MIKROBASEGenerator class
        listOfFilesToGenerate.addAll(super.getItems());

        // Add the new source & header files for generation
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EEPROM2_app.h.ftl", "", "EEPROM2_app.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EEPROM2_app.c.ftl", "", "EEPROM2_app.c"));
        

        // The cast assumes the module's controller is an EEPROM2Controller.
        if (((EEPROM2Controller) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EEPROM2_example.h.ftl", "", "EEPROM2_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EEPROM2_example.c.ftl", "", "EEPROM2_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        // Runs before the put below, so ExampleTokenName replaces any value the base class stored
        // under that key.
        super.addModel(properties);

        // Pass an example value to the templates
        properties.put("ExampleTokenName", "ExampleTokenValue");
    }

}
