/*
 * Builds the list of files generated for this module. Whatever the base generator supplies comes
 * first, then the four driver and application sources rendered from their templates. An example
 * header and source are added only when the module's generateExample custom key is set to enabled.
 */
package com.microchip.mikrobus.MCP25625;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.CustomTokenManager;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MCP25625Generator extends  MIKROBASEGenerator{
   
    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();
        // Base items go in first, so the module-specific files follow them in the returned list.
        listOfFilesToGenerate.addAll(super.getItems());
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP25625_app.h.ftl", "", "MCP25625_app.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP25625_app.c.ftl", "", "MCP25625_app.c"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP25625.h.ftl", "", "MCP25625.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP25625.c.ftl", "", "MCP25625.c"));
       
         // generate example apps if needed as per the configuration

        CustomTokenManager tm = (CustomTokenManager) module.getController().getTokenManager(); 
        // The value is read through the controller's token manager each time the list is built,
        // and any value other than exactly enabled leaves the example files out.
        if (tm.getValueForCustomKeyByName("generateExample").equals("enabled"))
        {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP25625_example.h.ftl", "", "MCP25625_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP25625_example.c.ftl", "", "MCP25625_example.c"));
        }

        return listOfFilesToGenerate;
    }
@Override
    protected void addModel( Map<String, Object> properties ) {
        super.addModel ( properties );
    }
    
}
