/*
 * Builds the file list for the MCP2003B click. The list always starts with the base generator's
 * items. An example header and source pair is added when the module's "generateExample" custom key
 * equals "enabled". setModule must be called first, because getItems reaches the controller
 * through the module.
 */
package com.microchip.mikrobus.MCP2003B;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.CustomTokenManager;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MCP2003BGenerator extends MIKROBASEGenerator
{

    public MCP2003BGenerator()
    {
        super();
    }

    @Override
    public Collection<IGeneratable> getItems()
    {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        listOfFilesToGenerate.addAll(super.getItems());
        
        // The token manager is cast through Object to CustomTokenManager so the custom key can be
        // read by name. The comparison is an exact, case-sensitive match on "enabled".
        CustomTokenManager tm = (CustomTokenManager)(Object)module.getController().getTokenManager();
        if(tm.getValueForCustomKeyByName("generateExample").equals("enabled"))
        {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP2003B_example.h.ftl", "", "MCP2003B_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP2003B_example.c.ftl", "", "MCP2003B_example.c"));
        }
        return listOfFilesToGenerate;
    }

    /**
     * Method to add custom model elements
     */
    @Override
    protected void addModel(Map<String, Object> properties)
    {
        super.addModel(properties);
    }
}
