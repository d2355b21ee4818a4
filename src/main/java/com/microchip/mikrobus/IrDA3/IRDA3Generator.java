/*
 * Builds the list of files generated for the IRDA3 module. The inherited MIKROBASE items come
 * first, then the IRDA3.h header from its template, and the example header and source only when
 * the module's controller asks for an example.
 */
package com.microchip.mikrobus.IrDA3;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class IRDA3Generator extends MIKROBASEGenerator {

    public IRDA3Generator() {

    }

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "IRDA3_app.h.ftl", "", "IRDA3.h"));
        

        // The controller is cast to MIKROBASEController only to read its example flag. A
        // controller of any other type would make this cast throw ClassCastException.
        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "IRDA3_example.h.ftl", "", "IRDA3_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "IRDA3_example.c.ftl", "", "IRDA3_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        // Adds no model entries beyond what the base class puts into the properties map.
        super.addModel(properties);

        

        
    }

}
