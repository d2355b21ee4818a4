/*
 * Builds the list of files to generate for the BEE click. It starts with the base generator's
 * items, then adds the two example files only when the controller asks for an example. It then
 * always adds the MRF24J40MA and BEE driver header and source files. addModel passes the
 * properties straight to the base class.
 */
package com.microchip.mikrobus.BEE;

import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class BEEGenerator extends MIKROBASEGenerator 
{
    @Override
    public Collection<IGeneratable> getItems() 
    {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();
        listOfFilesToGenerate.addAll(super.getItems());
        // The module's controller is cast to MIKROBASEController; a controller of any other type
        // would throw ClassCastException.
        if(((MIKROBASEController)module.getController()).getMustGenerateExample())
        {
            // Each entry pairs a template name with its output file name; the middle argument is
            // left empty.
            listOfFilesToGenerate.add(new BaseGenerationFile(this, "EXAMPLE_BEEClick.h.ftl", "", "EXAMPLE_BEEClick.h")); 
            listOfFilesToGenerate.add(new BaseGenerationFile(this, "EXAMPLE_BEEClick.c.ftl", "", "EXAMPLE_BEEClick.c"));
        }
        // The driver files below are added whether or not an example is generated.
        listOfFilesToGenerate.add(new BaseGenerationFile(this, "DRIVER_MRF24J40MA.h.ftl", "", "DRIVER_MRF24J40MA.h"));
        listOfFilesToGenerate.add(new BaseGenerationFile(this, "DRIVER_MRF24J40MA.c.ftl", "", "DRIVER_MRF24J40MA.c"));
        listOfFilesToGenerate.add(new BaseGenerationFile(this, "DRIVER_BEEClick.h.ftl", "", "DRIVER_BEEClick.h")); 
        listOfFilesToGenerate.add(new BaseGenerationFile(this, "DRIVER_BEEClick.c.ftl", "", "DRIVER_BEEClick.c")); 
        return listOfFilesToGenerate;
    }
    
    /**
    * Adds the controller's properties to the generation model
    *
    * @param properties  Map containing the various objects supplied by the controller
    */
    @Override
    protected void addModel(Map<String, Object> properties) 
    {
        super.addModel(properties);
    }
}
