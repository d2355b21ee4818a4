package com.microchip.mikrobus.CO;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class COGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {

        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        // Base generator items come first, ahead of this click's files.
        listOfFilesToGenerate.addAll(super.getItems());
        
        // add these files for all projects that use this Module
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CO_app.h.ftl", "", "co.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CO_app.c.ftl", "", "co.c"));
        
        // The cast assumes the module's controller is a COController; any other controller throws
        // ClassCastException.
        COController controller = (COController) module.getController();
        if (controller.getMustGenerateExample()) {
            // add these files only if the Example is checked in the ContentViewer.
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CO_example.h.ftl", "", "co_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CO_example.c.ftl", "", "co_example.c"));
        }
        return listOfFilesToGenerate;
    }

    /**
     * Add the properties.
     *
     * @param properties - a collection of properties for a particular Module
     */
    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);

    }

}
