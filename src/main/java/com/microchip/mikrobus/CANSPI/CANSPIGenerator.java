/*
 * Builds the list of files emitted for the CAN SPI click. The base generator's files come first,
 * then the application and MCP2515 header and source files rendered from their templates. Two
 * example files are added only when the "generateExample" custom token reads exactly "enabled".
 * addModel adds nothing beyond the base model.
 */
package com.microchip.mikrobus.CANSPI;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.CustomTokenManager;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CANSPIGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        // Always generate the base generator's files
        listOfFilesToGenerate.addAll(super.getItems());
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CANSPI_app.h.ftl",
                "", "canspi.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CANSPI_app.c.ftl",
                "", "canspi.c"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP2515.h.ftl",
                "", "MCP2515.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP2515.c.ftl",
                "", "MCP2515.c"));

        // The token manager is fetched from the module's controller on every call, so the example
        // choice is read anew each time getItems runs.
        CustomTokenManager tm = (CustomTokenManager)this.module.getController().getTokenManager();
        if(tm.getValueForCustomKeyByName("generateExample").equals("enabled")) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CANSPI_example.h.ftl",
                    "", "canspi_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "CANSPI_example.c.ftl",
                    "", "canspi_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
