/*
 * Lists the template files for an Accel3 click: the base generator's items first, then a header
 * and a source file built from the ACCEL3 templates. A matching pair of example files is added
 * only when the module's controller reports that an example must be generated. setModule has to be
 * called before getItems, as the controller does, because module is dereferenced here.
 */
package com.microchip.mikrobus.ACCEL3;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ACCEL3Generator extends MIKROBASEGenerator {
    
    public ACCEL3Generator() {
    }

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        // The first template name is turned into the output name, e.g. "ACCEL3_app.h.ftl" becomes
        // "ACCEL3.h"; the middle argument is passed as an empty string.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ACCEL3_app.h.ftl", "", "ACCEL3.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ACCEL3_app.c.ftl", "", "ACCEL3.c"));
            // The cast only succeeds when the module's controller is an ACCEL3Controller;
            // otherwise it throws a ClassCastException.
            if (((ACCEL3Controller) module.getController()).getMustGenerateExample()) {
                listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ACCEL3_example.h.ftl", "", "ACCEL3_example.h"));
                listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "ACCEL3_example.c.ftl", "", "ACCEL3_example.c"));
            }
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
