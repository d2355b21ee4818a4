/*
 * Lists the template files rendered for the StereoAmp click: the base generator's files first,
 * then a header and source from the app templates. The example header and source are added only
 * when the controller asks for them.
 */
package com.microchip.mikrobus.StereoAmp;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class StereoAmpGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "StereoAmp_app.h.ftl", "", "StereoAmp.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "StereoAmp_app.c.ftl", "", "StereoAmp.c"));

        // Casts the module's controller, so the module must already be set by
        // StereoAmpController.getGeneratableItems and must hold a StereoAmpController, or a
        // ClassCastException follows.
        if (((StereoAmpController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "StereoAmp_example.h.ftl", "", "StereoAmp_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "StereoAmp_example.c.ftl", "", "StereoAmp_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
