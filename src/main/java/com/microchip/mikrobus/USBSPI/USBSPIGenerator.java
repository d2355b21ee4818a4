/*
 * Lists the files generated for the USB-SPI click. It starts with the base generator's items, then
 * always adds the app header and source. The example header and source are added only when the
 * owning controller reports that an example must be generated. Each file comes from the template
 * of the same name plus a .ftl suffix.
 */
package com.microchip.mikrobus.USBSPI;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class USBSPIGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {

        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "USBSPI_app.h.ftl", "", "USBSPI_app.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "USBSPI_app.c.ftl", "", "USBSPI_app.c"));

        // Casting requires the module's controller to be a USBSPIController, and module must
        // already be set, as getGeneratableItems does before calling this.
        if (((USBSPIController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "USBSPI_example.h.ftl", "", "USBSPI_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "USBSPI_example.c.ftl", "", "USBSPI_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        // Adds no model entries beyond those of the base generator.
        super.addModel(properties);
    }
}
