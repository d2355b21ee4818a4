/*
 * Chooses which template files the Brushless 4 click produces. The parent's items come first,
 * followed by the driver header and source, which are always generated. The example header and
 * source are added only when the controller's "generateExample" custom token reads exactly
 * "enabled".
 */
package com.microchip.mikrobus.brushless4;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.CustomTokenManager;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class BRUSHLESS4Generator extends MIKROBASEGenerator{
    @Override
    public Collection<IGeneratable> getItems(){
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());// add generatable items from parent
        // The driver pair brushless4.h and brushless4.c is produced on every run.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "BRUSHLESS4_app.h.ftl", "", "brushless4.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "BRUSHLESS4_app.c.ftl", "", "brushless4.c"));
        // The controller's token manager is cast to CustomTokenManager so the custom key can be
        // read by its name.
        CustomTokenManager tm = (CustomTokenManager)this.module.getController().getTokenManager();
        String generateExample = tm.getValueForCustomKeyByName("generateExample");
        // The comparison is exact and case-sensitive, so any other text, such as "Enabled", leaves
        // the example out.
        if (generateExample.equals("enabled"))
        {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "BRUSHLESS4_example.h.ftl", "", "brushless4_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "BRUSHLESS4_example.c.ftl", "", "brushless4_example.c"));
        }
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String,Object> properties){
       // The model is left exactly as the parent builds it, with nothing specific to this click
       // added.
       super.addModel(properties);
    }
}
