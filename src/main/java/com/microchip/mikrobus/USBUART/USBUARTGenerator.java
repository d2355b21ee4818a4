package com.microchip.mikrobus.USBUART;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.CustomTokenManager;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * This Generator class is created for the purpose of injecting code while the MCC is generating project files.
 */

public class USBUARTGenerator extends MIKROBASEGenerator {

    /**
     * We override this function to include additional templates to the generatable items for example project.
     * @return collection of templates to include
     */
    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        // Base items come first, so the example files, when added, follow them.
        listOfFilesToGenerate.addAll(super.getItems());
        // The cast throws ClassCastException if the controller's token manager is not a
        // CustomTokenManager.
        CustomTokenManager tm = (CustomTokenManager)module.getController().getTokenManager();
        // Example files are added only when generateExample is exactly "enabled". equals is called
        // on the returned value, so a null there throws NullPointerException.
        if(tm.getValueForCustomKeyByName("generateExample").equals("enabled"))
        {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "USBUART_example.h.ftl", "", "USBUART_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "USBUART_example.c.ftl", "", "USBUART_example.c"));
        }
        return listOfFilesToGenerate;
    }
    
    /**
     * Override this function to override this module - this particular function is used to bridge this module 
     * to the model memory of the compiler. Use getValue/getItem from model to access properties and settings
     */
    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
