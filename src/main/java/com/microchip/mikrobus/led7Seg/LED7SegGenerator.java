/*
 * Lists the 7seg click's generated files: the parent's items, then LED7Seg.h and LED7Seg.c at the
 * output root, plus an example header and source only when the controller requests the example.
 * addModel lets the parent fill the template model first and then copies this generator's
 * properties map into it, so its entries replace any with the same key.
 */
package com.microchip.mikrobus.led7Seg;

import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class LED7SegGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        //we call the parent always
        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add(new BaseGenerationFile(this, "LED7Seg.h.ftl", "", "LED7Seg.h"));
        listOfFilesToGenerate.add(new BaseGenerationFile(this, "LED7Seg.c.ftl", "", "LED7Seg.c"));

        // Only generate if you must
        if (((LED7SegController) this.module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerationFile(this, "LED7Seg_example.h.ftl", "", "LED7Seg_example.h"));
            listOfFilesToGenerate.add(new BaseGenerationFile(this, "LED7Seg_example.c.ftl", "", "LED7Seg_example.c"));
        }
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
        //Add relevant model properties
        properties.putAll(this.properties);

    }
}
