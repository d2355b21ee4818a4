/*
 * Builds the file list for the counter click. It starts from the inherited items, then adds a
 * header and a source file rendered from counter templates. It adds the example header and source
 * only when the controller's getMustGenerateExample returns true.
 */
package com.microchip.mikrobus.counter;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class counterGenerator extends MIKROBASEGenerator {
    
    
    @Override
    public Collection<IGeneratable> getItems() {

        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        listOfFilesToGenerate.addAll(super.getItems());   
        
        // Each entry pairs this generator with a template name and an output file name; counter.h
        // matches the include file declared by counterController.
        listOfFilesToGenerate.add(
                new BaseGenerator.BaseGenerationFile(
                        this,
                        "counter_app.h.ftl",
                        "",
                        "counter.h"));
        
       
        
        listOfFilesToGenerate.add(
                new BaseGenerator.BaseGenerationFile(
                        this,
                        "counter_app.c.ftl",
                        "",
                        "counter.c"));   
        
      

        // The cast assumes the module's controller is a counterController; any other controller
        // type would throw ClassCastException here.
        if(((counterController)module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(
                    new BaseGenerator.BaseGenerationFile(
                            this,
                            "counter_example.h.ftl",
                            "",
                            "counter_example.h"));
            
            listOfFilesToGenerate.add(
                    new BaseGenerator.BaseGenerationFile(
                            this,
                            "counter_example.c.ftl",
                            "",
                            "counter_example.c")); 
        }
        
        return listOfFilesToGenerate;
    }

    /**
     * Contributes nothing to the template model beyond the inherited one.
     */
    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    } 
}
