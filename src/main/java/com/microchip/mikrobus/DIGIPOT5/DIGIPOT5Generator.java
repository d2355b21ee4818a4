/*
 * Lists the files emitted for this click: the base generator's common files, plus a driver header
 * and a C source rendered from templates. An example header and source are added only when the
 * module's controller reports that an example must be generated. Model data comes only from the
 * base generator.
 */
package com.microchip.mikrobus.DIGIPOT5;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class DIGIPOT5Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        // Add common generation files
        listOfFilesToGenerate.addAll(super.getItems());

        // Add driver header and source files
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "digipot_app.h.ftl", "", "DIGIPOT5.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP4361.c.ftl", "", "MCP4361.c"));
        
        
        // Add example source file only if predicate is met
        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "DIGIPOT5_example.h.ftl", "", "DIGIPOT5_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "DIGIPOT5_example.c.ftl", "", "DIGIPOT5_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        // Add common model data
        super.addModel(properties);
    }
}
