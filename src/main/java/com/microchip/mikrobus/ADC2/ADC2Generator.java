package com.microchip.mikrobus.ADC2;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Adds the ADC2 templates on top of the base generator's files.
 */
public class ADC2Generator extends MIKROBASEGenerator
{   
    /**
    * Get the list of items to generate.
    *
    */
    @Override
    public Collection<IGeneratable> getItems()
    {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        
        // Add header and source files to the generator
        listOfFilesToGenerate.addAll(super.getItems());
        
        // Setup the resource files used for the ADC2 template file
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ADC2_app.h.ftl", "", "ADC2.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ADC2_app.c.ftl", "", "ADC2.c"));
        
        // Add the example to the ADC2 code generator if the controller desires it
        if(((MIKROBASEController)this.module.getController()).getMustGenerateExample())
        {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "adc2_example.h.ftl", "", "ADC2_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "adc2_example.c.ftl", "", "ADC2_example.c"));
        }
       return listOfFilesToGenerate;
    }
     

    @Override
    protected void addModel(Map<String, Object> processingContext) 
    {
       super.addModel(processingContext);
    }
}
