package com.microchip.mikrobus.ADC;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Adds the ADC click's own templates on top of the files the base generator produces.
 */
public class ADCGenerator extends MIKROBASEGenerator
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
        
        // Setup the resource files used for the ADC template file
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ADC_app.h.ftl", "", "adc_click.h"));
	listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ADC_app.c.ftl", "", "adc_click.c"));
        
        // Add the example to the ADC code generator if the controller desires it
        if(((MIKROBASEController)this.module.getController()).getMustGenerateExample())
        {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "adc_example.h.ftl", "", "adc_click_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "adc_example.c.ftl", "", "adc_click_example.c"));
        }
       return listOfFilesToGenerate;
    }
     

    @Override
    protected void addModel(Map<String, Object> processingContext) 
    {
       super.addModel(processingContext);
    }
}
