/*
 * Lists the files generated for the MCP73213 click, each built from an FTL template and given an
 * output file name. It starts with the base generator's items, then always adds a header and
 * source for the click and for digipot/MCP4161. An example header and source are added only when
 * the owning controller asks for them.
 */
package com.microchip.mikrobus.MCP73213;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MCP73213Generator extends MIKROBASEGenerator{

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,"MCP73213_app.h.ftl","","MCP73213.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,"MCP73213_app.c.ftl","","MCP73213.c"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,"digipot_app.h.ftl","","digipot.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,"MCP4161_app.c.ftl","","MCP4161.c"));

        // The controller is cast to the base controller type, so any controller derived from it
        // works here. getMustGenerateExample decides whether the two example files are added to
        // the four always produced.
        if(((MIKROBASEController)module.getController()).getMustGenerateExample()){
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,"MCP73213_example.h.ftl","","MCP73213_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,"MCP73213_example.c.ftl","","MCP73213_example.c"));
        }
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
