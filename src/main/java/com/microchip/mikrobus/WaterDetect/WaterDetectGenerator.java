/*
 * Lists the files generated for the water detection click: the base generator's files first, then
 * a header and a C file from the click's templates. An example header and C file are added only
 * when the example option is enabled. addModel adds nothing beyond the base model.
 */
package com.microchip.mikrobus.WaterDetect;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.CustomTokenManager;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class WaterDetectGenerator extends MIKROBASEGenerator {
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile( this, "WaterDetect_app.h.ftl", "", "WaterDetect.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile( this, "WaterDetect_app.c.ftl", "", "WaterDetect.c"));
          CustomTokenManager tm = (CustomTokenManager) module.getController().getTokenManager();
        // The comparison is exact and case-sensitive, so only the value enabled adds the example
        // pair. A value such as Enabled or disabled leaves them out.
        if(tm.getValueForCustomKeyByName("generateExample").equals("enabled"))
        {
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile( this, "WaterDetect_example.h.ftl", "", "WaterDetect_example.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile( this, "WaterDetect_example.c.ftl", "", "WaterDetect_example.c"));
        }
        return listOfFilesToGenerate;
    }

    protected void addModel(Map<String, Object> model) {
        super.addModel(model);
    }
}
