/*
 * Lists the files to generate for the LPG board. It starts with the base generator items, then
 * adds lpg.h and lpg.c from the LPG_app templates. lpg_example.h and lpg_example.c are added when
 * the controller's example flag is set.
 */
package com.microchip.mikrobus.LPG;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class LPGGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LPG_app.h.ftl", "", "lpg.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LPG_app.c.ftl", "", "lpg.c"));
        // The controller is cast to LPGController here, so this generator needs a module whose
        // controller is that class. Any other type throws ClassCastException.
        if ((((LPGController) module.getController())).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LPG_example.h.ftl", "", "lpg_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LPG_example.c.ftl", "", "lpg_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }

}
