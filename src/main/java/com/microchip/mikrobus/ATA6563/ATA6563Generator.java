package com.microchip.mikrobus.ATA6563;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Adds only the example header and source after the superclass items. This click has no driver
 * files of its own.
 */
public class ATA6563Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        // Instantiate a List to store the list of items to generate for this module.
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        
        // Add the superclass before adding items from this generator
        listOfFilesToGenerate.addAll(super.getItems());

        // Add example header file to the list of generated files
        if(((MIKROBASEController)this.module.getController()).getMustGenerateExample() ) {
            // These two files are added only when an example is requested. The cast to
            // MIKROBASEController accepts any controller derived from it.
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ATA6563_example.h.ftl", "","ATA6563_example.h"));
            // Add example source file to the list of generated files
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ATA6563_example.c.ftl", "", "ATA6563_example.c"));
            
        }
        
        return listOfFilesToGenerate;
    }
    
    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties); 
    }
}
