/*
 * Lists the files generated for the WiFi3 click. It starts with the base generator's files and
 * adds a driver header and source from their templates. An example header and source follow only
 * when the module's controller says an example must be generated. addModel passes the properties
 * through unchanged.
 */
package com.microchip.mikrobus.WIFI3;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class WiFi3Generator extends MIKROBASEGenerator
{  
    @Override
    public Collection<IGeneratable> getItems()
    {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "driver_WiFi3.h.ftl", "", "WiFi3_driver.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "driver_WiFi3.c.ftl", "", "WiFi3_driver.c"));
        
        // The module's controller is cast to MIKROBASEController, so the module must be set before
        // getItems is called.
        if(((MIKROBASEController)module.getController()).getMustGenerateExample())
        {
            listOfFilesToGenerate.add( new BaseGenerator.BaseGenerationFile(this, "example_WiFi3.h.ftl", "", "EXAMPLE_WiFi3.h" ) );
            listOfFilesToGenerate.add( new BaseGenerator.BaseGenerationFile(this, "example_WiFi3.c.ftl", "", "EXAMPLE_WiFi3.c" ) );
        }
        
        return listOfFilesToGenerate;
    }  
    
    @Override
    protected void addModel(Map<String, Object> properties)
    {
        super.addModel(properties);
    }
}
