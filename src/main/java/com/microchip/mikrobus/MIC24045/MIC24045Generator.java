/*
 * Lists the files to render for the MIC24045: inherited items first, then the driver header and
 * source from their templates. The example header and source are added only when the owning
 * controller asks for them.
 */
package com.microchip.mikrobus.MIC24045;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MIC24045Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {

        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MIC24045_app.h.ftl", "", "MIC24045.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MIC24045_app.c.ftl", "", "MIC24045.c"));
        
        // The cast assumes the module's controller is a MIC24045Controller; that controller
        // creates this generator and sets its module before calling getItems.
        if (((MIC24045Controller) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MIC24045_example.h.ftl", "", "MIC24045_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MIC24045_example.c.ftl", "", "MIC24045_example.c"));
        }
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
