/*
 * Lists the I2C EEPROM click's generated files. The base class files come first, then the app
 * header and source, then the two I2C function files, plus two example files when the controller
 * asks for them.
 */
package com.microchip.mikrobus.EEPROM;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class EEPROMGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {

        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        // Get the list of files to be generated from the MIKROBASEGenerator class
        listOfFilesToGenerate.addAll(super.getItems());

        // Add the new source & header files for generation
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EEPROM_app.h.ftl", "", "EEPROM_app.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EEPROM_app.c.ftl", "", "EEPROM_app.c"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "I2C_functions.c.ftl", "/drivers", "I2C_functions.c"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "I2C_functions.h.ftl", "/drivers", "I2C_functions.h"));

        // The cast assumes the module's controller is an EEPROMController. Without the example
        // flag, only the four fixed files are added to the base ones.
        if (((EEPROMController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EEPROM_example.h.ftl", "", "EEPROM_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EEPROM_example.c.ftl", "", "EEPROM_example.c"));
        }   
        
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
    
}
