/*
 * Builds the list of files generated for the WiFi Plus click. The base generator's files come
 * first, then a driver header and source rendered from templates, and then an example header and
 * source, added only when the controller asks for an example. The templates receive the base model
 * unchanged.
 */
package com.microchip.mikrobus.WIFIPLUS;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class WiFiPlusGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();
        
        listOfFilesToGenerate.addAll(super.getItems());
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "driver_WiFiPlus.h.ftl", "", "WiFiPlus_driver.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "driver_WiFiPlus.c.ftl", "", "WiFiPlus_driver.c"));
        
        // The cast assumes the module's controller extends MIKROBASEController; any other
        // controller throws ClassCastException here, before either example file is added.
        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "example_WiFiPlus.h.ftl", "", "EXAMPLE_WiFiPlus.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "example_WiFiPlus.c.ftl", "", "EXAMPLE_WiFiPlus.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
    
}
