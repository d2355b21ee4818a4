/*
 * Lists the files generated for the infrared click. It starts with the base generator's items,
 * adds an example header and source only when the controller's example flag is set, and then
 * always adds a driver header and source. The driver header name matches the include that
 * IrDA2Controller returns.
 */
package com.microchip.mikrobus.IrDA2;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class IrDA2Generator extends MIKROBASEGenerator
{

    @Override
    public Collection<IGeneratable> getItems()
    {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        listOfFilesToGenerate.addAll(super.getItems());
    

        // The cast requires the controller to be a MIKROBASEController, and setModule must already
        // have been called.
        if (((MIKROBASEController) module.getController()).getMustGenerateExample())
        {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "IrDA2_example.h.ftl", "", "IrDA2_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "IrDA2_example.c.ftl", "", "IrDA2_example.c"));
        }
        
        // The driver files are added whether or not examples are generated.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "IrDA2_driver.h.ftl", "", "IrDA2_driver.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "IrDA2_driver.c.ftl", "", "IrDA2_driver.c"));


        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties)
    {
        // Adds nothing beyond the base model.
        super.addModel(properties);
    }

}
