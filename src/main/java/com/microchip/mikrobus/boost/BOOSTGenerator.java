/*
 * Lists the files generated for the click: the base generator's items, then the boost header and
 * source, and the example pair only when the owning controller's example flag is set.
 */
package com.microchip.mikrobus.boost;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class BOOSTGenerator extends MIKROBASEGenerator{

   @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Boost_app.h.ftl", "", "boost.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Boost_app.c.ftl", "", "boost.c"));
        // The cast requires the module's controller to be a MIKROBASEController; the module itself
        // comes from setModule, which BOOSTController calls before getItems.
        if (((MIKROBASEController)this.module.getController()).getMustGenerateExample()) {
           
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Boost_example.h.ftl", "", "boost_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Boost_example.c.ftl", "", "boost_example.c"));
            
        }
        return listOfFilesToGenerate;
    }
     @Override
    protected void addModel(Map<String, Object> properties) {
        // Adds nothing to the template model beyond what the base class puts in.
        super.addModel(properties);
    }
}
