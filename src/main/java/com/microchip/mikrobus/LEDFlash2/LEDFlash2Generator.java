/*
 * Lists the C files to generate for LED Flash 2. It starts with the base generator's items, then
 * adds a header and source from the LEDFlash2_app templates. An example header and source are
 * added when the controller's example flag is set.
 */
package com.microchip.mikrobus.LEDFlash2;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class LEDFlash2Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        // Each BaseGenerationFile pairs a template with an output name. Here LEDFlash2_app.h.ftl
        // renders to LEDFlash2.h, the header the controller lists as an include.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LEDFlash2_app.h.ftl", "", "LEDFlash2.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LEDFlash2_app.c.ftl", "", "LEDFlash2.c"));
        // The controller is cast to MIKROBASEController to read the example flag. A controller of
        // any other type would throw ClassCastException.
        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LEDFlash2_example.h.ftl", "", "LEDFlash2_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LEDFlash2_example.c.ftl", "", "LEDFlash2_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }

}
