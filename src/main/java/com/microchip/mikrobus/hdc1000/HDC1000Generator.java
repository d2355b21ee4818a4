/*
 * Lists the files generated for the HDC1000 click: the base generator's items, then hdc1000.h and
 * hdc1000.c from their templates, and the example pair only when the custom key generateExample is
 * "enabled". HDC1000Controller builds this generator, sets its module and adds the resolution and
 * heat-setting values before calling getItems; the name hdc1000.h matches the header the
 * controller lists as an include file.
 */
package com.microchip.mikrobus.hdc1000;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.CustomTokenManager;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

// HDC1000Generator class.
/**
 * HDC1000Generator class.
 */
public class HDC1000Generator extends MIKROBASEGenerator {

    /**
     * Method to add Generatable items (File Deployment).
     */
    @Override
    public Collection<IGeneratable> getItems() {

        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        listOfFilesToGenerate.addAll(super.getItems());       

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "HDC1000_app.h.ftl", "", "hdc1000.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "HDC1000_app.c.ftl", "", "hdc1000.c"));

        // Reading the key needs the module set beforehand, which the controller does through
        // setModule.
        CustomTokenManager tm = (CustomTokenManager) module.getController().getTokenManager();
        // Any other value leaves out hdc1000_example.h and hdc1000_example.c.
        if (tm.getValueForCustomKeyByName("generateExample").equals("enabled")) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "HDC1000_example.h.ftl", "", "hdc1000_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "HDC1000_example.c.ftl", "", "hdc1000_example.c"));
        }
        
        return listOfFilesToGenerate;
    }
    // End of getItems()

    /**
     * Method to add a model to module.
     */
    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
    // End of addModel()

}
// End of HDC1000Generator class.
