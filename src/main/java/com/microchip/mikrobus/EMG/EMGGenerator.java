/*
 * Lists the template files rendered for the EMG board. The base generator's files come first, then
 * the example header and source only when the controller's example flag is set, then the driver
 * header and source in every case.
 */
package com.microchip.mikrobus.EMG;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class EMGGenerator extends MIKROBASEGenerator
{
    @Override
    public Collection<IGeneratable> getItems()
    {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        listOfFilesToGenerate.addAll(super.getItems());
        
        // The module's controller must be a MIKROBASEController, or the cast throws
        // ClassCastException. With the flag off, only the base and driver files are listed.
        if (((MIKROBASEController)module.getController()).getMustGenerateExample()) 
        {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EMG_example.h.ftl", "", "EMG_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EMG_example.c.ftl", "", "EMG_example.c"));
        }
               
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EMG_driver.h.ftl", "", "EMG_driver.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EMG_driver.c.ftl", "", "EMG_driver.c"));
        
        return listOfFilesToGenerate;
    }
    
    @Override
    protected void addModel(Map<String, Object> properties)
    {
        super.addModel(properties);
    }
}
