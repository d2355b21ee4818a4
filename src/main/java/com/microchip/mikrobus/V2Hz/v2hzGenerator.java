package com.microchip.mikrobus.V2Hz;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class v2hzGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        // The app header and source are always generated. The header's output name, v2hz.h, is the
        // one v2hzController lists in getIncludeFiles.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "v2hz_app.h.ftl", "", "v2hz.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "v2hz_app.c.ftl", "", "v2hz.c"));
        // The example gate here is the controller's getMustGenerateExample, not the
        // generateExample token. The cast throws ClassCastException if the controller is not a
        // MIKROBASEController.
        if (((MIKROBASEController)this.module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "v2hz_example.h.ftl", "", "v2hz_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "v2hz_example.c.ftl", "", "v2hz_example.c"));
        }
        return listOfFilesToGenerate;
    }
    
    /**
     * Override this function to override this module - this particular function is used to bridge this module 
     * to the model memory of the compiler. Use getValue/getItem from model to access properties and settings
     */
    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
