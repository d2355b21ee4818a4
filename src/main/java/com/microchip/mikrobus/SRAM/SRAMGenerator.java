/*
 * Lists the template files rendered for the SRAM click: the base generator's files first, then a
 * header and source from the app templates. The example header and source are added only when the
 * controller asks for them.
 */
package com.microchip.mikrobus.SRAM;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class SRAMGenerator extends MIKROBASEGenerator {
    
    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile( this, "SRAM_app.h.ftl", "", "SRAM.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile( this, "SRAM_app.c.ftl", "", "SRAM.c"));   
                
        // Casts the module's controller, so the module must already be set by
        // SRAMController.getGeneratableItems and must hold an SRAMController, or a
        // ClassCastException follows.
        if (((SRAMController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SRAM_example.h.ftl", "", "SRAM_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "SRAM_example.c.ftl", "", "SRAM_example.c")); 
        }

        return listOfFilesToGenerate;
    }
    
    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
