/*
 * Builds the WiFly file list: the base generator's files, then a driver header and source. When
 * the controller requests an example, an example header, an example source and a Python server
 * script follow. The templates receive the base model unchanged.
 */
package com.microchip.mikrobus.WIFLY;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class WiFlyGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();
        
        listOfFilesToGenerate.addAll(super.getItems());
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "driver_WiFly.h.ftl", "", "WiFly.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "driver_WiFly.c.ftl", "", "WiFly.c"));
        
        // The cast requires the module's controller to extend MIKROBASEController, or
        // ClassCastException is thrown. With an example, the list holds the base files plus five
        // WiFly files: two driver files and three example files.
        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "example_WiFly.h.ftl", "", "EXAMPLE_WiFly.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "example_WiFly.c.ftl", "", "EXAMPLE_WiFly.c"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "example_WiFly_server.py.ftl", "", "EXAMPLE_WiFly_Server.py"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
    
}
