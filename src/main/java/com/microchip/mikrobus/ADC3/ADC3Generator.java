/*
 * Lists the template files emitted for the ADC3 click: the base generator's templates first, then
 * the driver header and source, then an example pair when the controller asks for one. The items
 * the controller adds to the generator are the values available to these templates.
 */
package com.microchip.mikrobus.ADC3;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ADC3Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        /* To get default templates from MIKROBASEGenerator */
        listOfFilesToGenerate.addAll(super.getItems());

        // Each entry pairs a FreeMarker template with its output file name, here adc3.h and
        // adc3.c.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ADC3_app.h.ftl", "", "adc3.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ADC3_app.c.ftl", "", "adc3.c"));

        // The module's controller must be a MIKROBASEController or the cast throws; the flag is
        // read on every call, so the example files follow the current setting.
        boolean genExample = ((MIKROBASEController) module.getController()).getMustGenerateExample();
        if (genExample) {
                listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "adc3_example.h.ftl", "", "adc3_example.h"));
                listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "adc3_example.c.ftl", "", "adc3_example.c"));
        }
   
        return listOfFilesToGenerate; 
    }
    
    /**
     * Adds no model entries beyond the base class's.
     */
    @Override
    protected void addModel(Map<String,Object> models) {         
        super.addModel(models);
    }
}
