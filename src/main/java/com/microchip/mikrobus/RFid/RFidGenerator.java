/*
 * Lists the files produced for the RFID board: the base generator's items, a driver header and
 * source every time, and an example header and source when the controller asks for them. The
 * controller sets the module and properties before calling getItems.
 */
package com.microchip.mikrobus.RFid;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class RFidGenerator extends MIKROBASEGenerator {
    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        // The output names RFID_driver.h and RFID_driver.c differ from the template names. The
        // header name must match the include file the controller registers.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CR95HF.h.ftl", "", "RFID_driver.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CR95HF.c.ftl", "", "RFID_driver.c"));
        // Casts only to the shared base controller, so any controller of that type is accepted
        // here.
        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "RFID_example.h.ftl", "", "EXAMPLE_RFID.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "RFID_example.c.ftl", "", "EXAMPLE_RFID.c"));
        }
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
