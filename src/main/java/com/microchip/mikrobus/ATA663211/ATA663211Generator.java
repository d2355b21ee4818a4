/*
 * Lists the files to generate for the ATA663211 click. It always takes the base generator's files
 * and adds an example header and source built from .ftl templates when the custom key
 * generateExample holds "enabled". The switch is read from the owning controller's token manager,
 * so setModule has to be called before getItems.
 */
package com.microchip.mikrobus.ATA663211;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.CustomTokenManager;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
*
* The ATA663211Generator class contains the methods which return the list of files that will be generated
*
*/

public class ATA663211Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        CustomTokenManager tm  = (CustomTokenManager)module.getController().getTokenManager();
        
        // Only the exact value "enabled" adds the two example files; any other value leaves just
        // the base files.
        if(tm.getValueForCustomKeyByName("generateExample").equals("enabled"))
        {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ATA663211_example.h.ftl", "", "ATA663211_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ATA663211_example.c.ftl", "", "ATA663211_example.c"));

        }
        return listOfFilesToGenerate;
    }

    /**
    * overridden from superclass.
    */
    @Override
    protected void addModel(Map<String, Object> properties) {
        // Adds nothing to the template model beyond what the base class provides.
        super.addModel(properties);
        
    }


}
