/*
 * Lists the files generated for the EERAM 3.3V click. The base generator's common files come
 * first, then the driver header and source, then I2C helper files in a drivers subfolder. The
 * example header and source are added only when the controller requests an example.
 */
package com.microchip.mikrobus.EERAM3V3;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class EERAM3V3Generator extends MIKROBASEGenerator {

    /**
     * Create the list of file that need to be generated
     */
    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        // Add the file that all have in common
        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add( new BaseGenerator.BaseGenerationFile(this, "EERAM3V3_driver.h.ftl", "", "EERAM3V3_driver.h"));
        listOfFilesToGenerate.add( new BaseGenerator.BaseGenerationFile(this, "EERAM3V3_driver.c.ftl", "", "EERAM3V3_driver.c"));
        listOfFilesToGenerate.add( new BaseGenerator.BaseGenerationFile(this, "I2C_functions.c.ftl", "/drivers", "I2C_functions.c"));
        listOfFilesToGenerate.add( new BaseGenerator.BaseGenerationFile(this, "I2C_functions.h.ftl", "/drivers", "I2C_functions.h"));

        // The module's controller must be an EERAM3V3Controller or this cast fails; with the
        // example flag off, only the common files and the four driver files are produced.
        if (((EERAM3V3Controller)module.getController()).getMustGenerateExample()) {
        	listOfFilesToGenerate.add( new BaseGenerator.BaseGenerationFile(this, "EERAM3V3_example.h.ftl", "", "EERAM3V3_example.h"));
        	listOfFilesToGenerate.add( new BaseGenerator.BaseGenerationFile(this, "EERAM3V3_example.c.ftl", "", "EERAM3V3_example.c"));
        }

        return listOfFilesToGenerate;
    }

    /**
     * Add all item needed in the .ftl template
     * @param properties
     */
    @Override
    protected void addModel(Map<String, Object> properties) {
        // Adds no template items of its own; the pin settings reach the templates through addItem
        // in the controller.
        super.addModel(properties);
    }
    
}
