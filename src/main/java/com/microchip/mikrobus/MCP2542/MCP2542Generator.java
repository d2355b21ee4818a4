/*
 * Lists the files to generate for the MCP2542 click. The list starts with the base generator's
 * items. MCP2542_example.h and MCP2542_example.c are added from their templates when the
 * controller's getMustGenerateExample flag is set.
 */
package com.microchip.mikrobus.MCP2542;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MCP2542Generator extends MIKROBASEGenerator
{

    public MCP2542Generator()
    {
        super();
    }
    
    @Override
    public Collection<IGeneratable> getItems() {

        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        listOfFilesToGenerate.addAll(super.getItems());

        // The cast requires the module's controller to be a MIKROBASEController, and setModule
        // must already have been called for module to be available.
        if (((MIKROBASEController) module.getController()).getMustGenerateExample())
        {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP2542_example.h.ftl", "", "MCP2542_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP2542_example.c.ftl", "", "MCP2542_example.c"));
        }
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties)
    {
        super.addModel(properties);
    }
}
