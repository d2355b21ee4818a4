/*
 * Lists the files to render for the MIC33153: inherited items, the board driver header and source,
 * and the MCP4921 header and source. The example pair follows only when the controller requests
 * it.
 */
package com.microchip.mikrobus.MIC33153;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MIC33153Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {

        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MIC33153_app.h.ftl", "", "MIC33153.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MIC33153_app.c.ftl", "", "MIC33153.c"));
        // The MCP4921 files are rendered unconditionally, matching the MCP4921.h include the
        // controller always lists.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP4921_app.h.ftl", "", "MCP4921.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MCP4921_app.c.ftl", "", "MCP4921.c"));
        
        // The cast holds only while the module's controller is a MIC33153Controller, as it is when
        // that controller builds this generator.
        if (((MIC33153Controller) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MIC33153_example.h.ftl", "", "MIC33153_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "MIC33153_example.c.ftl", "", "MIC33153_example.c"));
        }
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
