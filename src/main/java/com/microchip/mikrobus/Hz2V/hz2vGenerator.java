/*
 * Lists the files generated for the frequency-to-voltage click. It takes whatever the base
 * generator supplies, then always adds a header and a source file, and adds an example header and
 * source only when the controller asks for examples. setModule must be called before getItems,
 * since the example check reads the module's controller.
 */
package com.microchip.mikrobus.Hz2V;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class hz2vGenerator extends MIKROBASEGenerator
{

    @Override
    public Collection<IGeneratable> getItems()
    {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "hz2v_app.h.ftl", "", "hz2v.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "hz2v_app.c.ftl", "", "hz2v.c"));

    
        // The cast requires the module's controller to derive from MIKROBASEController, as
        // hz2vController does.
        if (((MIKROBASEController) module.getController()).getMustGenerateExample())
        {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "hz2v_example.h.ftl", "", "hz2v_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "hz2v_example.c.ftl", "", "hz2v_example.c"));
        }
        

        
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties)
    {
        // Adds nothing beyond the base model.
        super.addModel(properties);
    }

}
