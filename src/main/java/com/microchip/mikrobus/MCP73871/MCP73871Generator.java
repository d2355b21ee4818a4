/*
 * Lists the files generated for the MCP73871 click. It starts with the base generator's items and
 * adds the click's header and source from FTL templates. An example header and source are added
 * only when the controller asks for an example.
 */
package com.microchip.mikrobus.MCP73871;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MCP73871Generator extends MIKROBASEGenerator{

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,"MCP73871_app.h.ftl","","MCP73871.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,"MCP73871_app.c.ftl","","MCP73871.c"));

        // The controller is cast to MCP73871Controller, so the module must use that controller
        // class. Any other type makes the cast throw ClassCastException.
        if(((MCP73871Controller)module.getController()).getMustGenerateExample()){
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,"MCP73871_example.h.ftl","","MCP73871_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,"MCP73871_example.c.ftl","","MCP73871_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
