/*
 * Lists the files generated for the TouchKey2 click. The list starts with the base items, then
 * adds a driver header and source rendered from templates. An example header and source are added
 * only when the owning controller asks for an example. addModel adds nothing beyond the base
 * model.
 */
package com.microchip.mikrobus.touchkey2;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class touchkey2Generator extends MIKROBASEGenerator {
    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        // The app templates produce files named driver, and this header name matches the one the
        // controller lists in its include files.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "touchkey2_app.h.ftl","",  "touchkey2_driver.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "touchkey2_app.c.ftl","",  "touchkey2_driver.c"));
        // Needs setModule to have been called first, and the controller must be a
        // MIKROBASEController or the cast throws ClassCastException.
        if( ( (MIKROBASEController) this.module.getController() ).getMustGenerateExample() ) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "touchkey2_example.h.ftl", "", "touchkey2_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "touchkey2_example.c.ftl", "", "touchkey2_example.c"));
         }
        return listOfFilesToGenerate;
    }
    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
