/*
 * Lists the files generated for the nRF C click. It starts with the base MIKROBASEGenerator files,
 * then the driver header and source rendered from templates, then example files only when the
 * controller asks for them.
 */
package com.microchip.mikrobus.nRFC;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class nRFCGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        // Base files come first; the driver pair is rendered from .ftl templates into
        // /nRFCDrivers.
        listOfFilesToGenerate.addAll(super.getItems());
        
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "nRFC_app.h.ftl", "/nRFCDrivers", "nRFC.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "nRFC_app.c.ftl", "/nRFCDrivers","nRFC.c"));
        
        // The example pair goes to the empty path and only when getMustGenerateExample is true;
        // the cast requires the module's controller to be an nRFCController.
        if(((nRFCController) module.getController()).getMustGenerateExample())
        {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "nRFC_example.h.ftl", "", "nRFC_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "nRFC_example.c.ftl", "", "nRFC_example.c"));
        }

        return listOfFilesToGenerate;
    }
    
    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
