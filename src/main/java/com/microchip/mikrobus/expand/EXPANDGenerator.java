/*
 * Lists the EXPAND click's generated files: the base generator's items, the driver pair built from
 * the EXPAND_app templates into expand.h and expand.c, and an example pair when the controller
 * asks for it.
 */
package com.microchip.mikrobus.expand;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class EXPANDGenerator extends MIKROBASEGenerator
{
    @Override
    public Collection<IGeneratable> getItems()
    {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        
        //add your EXPAND generated files here in the listOfFilesToGenerate
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile( this, "EXPAND_app.h.ftl", "", "expand.h" ));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile( this, "EXPAND_app.c.ftl", "", "expand.c" ));

        // The controller is reached through the module given by setModule, so that call must come
        // first, as EXPANDController does.
        if (((MIKROBASEController)module.getController()).getMustGenerateExample())
        {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile( this, "EXPAND_example.h.ftl", "", "expand_example.h" ));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile( this, "EXPAND_example.c.ftl", "", "expand_example.c" ));
        }

        return listOfFilesToGenerate;
    }
    @Override
    protected void addModel( Map<String, Object> model )
    {
        // The template model is left as the base builds it.
        super.addModel( model );
    }
}
