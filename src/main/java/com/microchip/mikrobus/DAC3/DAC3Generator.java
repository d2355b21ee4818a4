/*
 * Lists the templates rendered for a DAC3 click: first the base generator's items, then the DAC3
 * driver header and source. An example header and source are added only when the owning controller
 * asks for example code. The model passed to the templates is the base model plus this generator's
 * own properties.
 */
package com.microchip.mikrobus.DAC3;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class DAC3Generator extends MIKROBASEGenerator {

     @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());           

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "DAC3.h.ftl", "", "DAC3.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "DAC3.c.ftl", "", "DAC3.c"));
        // module must already be set and its controller must be a MIKROBASEController, otherwise
        // this throws before any example file is added.
        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "DAC3_example.h.ftl", "", "DAC3_example.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "DAC3_example.c.ftl", "", "DAC3_example.c"));
        }
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
      super.addModel(properties);
      properties.putAll(this.properties);
    }
}
