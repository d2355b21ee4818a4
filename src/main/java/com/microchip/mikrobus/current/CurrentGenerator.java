/*
 * Builds the file list for the current click. It starts from the inherited items and adds
 * current.h and current.c rendered from Current templates. It reads the generateExample custom
 * token from the controller's token manager and adds the example header and source only when that
 * value is exactly "enabled".
 */
package com.microchip.mikrobus.current;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.CustomTokenManager;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CurrentGenerator extends MIKROBASEGenerator {
    
    
    @Override
    public Collection<IGeneratable> getItems() {

        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        listOfFilesToGenerate.addAll(super.getItems());   
        
        // The output name current.h matches the include file that CurrentController declares.
        listOfFilesToGenerate.add(
                new BaseGenerator.BaseGenerationFile(
                        this,
                        "Current_app.h.ftl",
                        "",
                        "current.h"));
        
        listOfFilesToGenerate.add(
                new BaseGenerator.BaseGenerationFile(
                        this,
                        "Current_app.c.ftl",
                        "",
                        "current.c"));  
        

        // The cast assumes the controller's token manager is a CustomTokenManager; any other type
        // throws ClassCastException.
        final CustomTokenManager tm = (CustomTokenManager) module.getController().getTokenManager();
        
         // equals is called on the returned value, so a missing value yields NullPointerException,
         // and any text other than "enabled", including a different letter case, skips the example
         // files.
         if (tm.getValueForCustomKeyByName("generateExample").equals("enabled")){
            
                listOfFilesToGenerate.add(
                    new BaseGenerator.BaseGenerationFile(
                            this,
                            "current_example.h.ftl",
                            "",
                            "current_example.h"));
            
                listOfFilesToGenerate.add(
                    new BaseGenerator.BaseGenerationFile(
                            this,
                            "current_example.c.ftl",
                            "",
                            "current_example.c")); 
        }
        
        return listOfFilesToGenerate;
    }

    /**
     * Contributes nothing to the template model beyond the inherited one.
     */
    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    } 
}
