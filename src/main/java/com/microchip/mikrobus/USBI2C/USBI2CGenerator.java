/*
 * Lists the files generated for the USB-I2C click. It starts with the base generator's items, then
 * always adds the app header and source. The example header and source are added only when the
 * owning controller reports that an example must be generated. Each file is paired with its
 * template of the same name plus a .ftl suffix.
 */
package com.microchip.mikrobus.USBI2C;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class USBI2CGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {

        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "USBI2C_app.h.ftl", "", "USBI2C_app.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "USBI2C_app.c.ftl", "", "USBI2C_app.c"));

        // Casting requires the module's controller to be a USBI2CController, and module must
        // already be set, which getGeneratableItems does before calling this.
        if (((USBI2CController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "USBI2C_example.h.ftl", "", "USBI2C_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "USBI2C_example.c.ftl", "", "USBI2C_example.c"));
        }
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        // Adds no model entries beyond those of the base generator.
        super.addModel(properties);
    }
}
