/*
 * Chooses which template files the BOOST 2 click produces. The parent's items come first, then the
 * header template that becomes boost2.h. The example header and source are added only when the
 * module's controller reports that an example must be generated.
 */
package com.microchip.mikrobus.boost2;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class BOOST2Generator extends MIKROBASEGenerator{
    @Override
    public Collection<IGeneratable> getItems(){
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());// add generatable items from parent
        // The application header is always produced, whether or not an example is requested.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Boost2_app.h.ftl", "", "boost2.h"));
        // The cast requires the module's controller to be a MIKROBASEController; when its flag is
        // false, only the parent's items and boost2.h are returned.
        if(((MIKROBASEController)(this.module.getController())).getMustGenerateExample()){
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Boost2_example.h.ftl", "", "boost2_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Boost2_example.c.ftl", "", "boost2_example.c"));
        }
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String,Object> properties){
       // The model is left exactly as the parent builds it, with nothing specific to this click
       // added.
       super.addModel(properties);
    }
}
