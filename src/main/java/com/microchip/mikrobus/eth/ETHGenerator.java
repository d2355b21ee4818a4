/*
 * Lists the ETH click's generated files: the base generator's items, plus an example header and
 * source pair when the module's controller asks for the example.
 */
package com.microchip.mikrobus.eth;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ETHGenerator extends MIKROBASEGenerator
{
    @Override
    public Collection<IGeneratable> getItems()
    {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        
        // The controller is reached through the module given by setModule, so that call must come
        // before getItems, as ETHController does.
        if (((MIKROBASEController)module.getController()).getMustGenerateExample())
        {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile( this, "Eth_example.h.ftl", "", "Eth_example.h" ));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile( this, "Eth_example.c.ftl", "", "Eth_example.c" ));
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
