/*
 * Lists the files generated for the Gyro click: whatever the base generator yields, then the
 * gyro.h and gyro.c drivers from their templates, and the example pair only when example
 * generation is enabled. GyroController creates this generator, sets its module and properties,
 * then calls getItems, so the module must be set before this runs.
 */
package com.microchip.mikrobus.gyro;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.CustomTokenManager;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

// GyroGenerator class.
/**
 * GyroGenerator class.
 */
public class GyroGenerator extends MIKROBASEGenerator {

    /**
     * Method to add Generatable items (File Deployment).
     */
    @Override
    public Collection<IGeneratable> getItems() {

        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        listOfFilesToGenerate.addAll(super.getItems());       

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Gyro_app.h.ftl", "", "gyro.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Gyro_app.c.ftl", "", "gyro.c"));

        // The module comes from setModule, which the controller calls before getItems, and the
        // token manager is read through it.
        CustomTokenManager tm = (CustomTokenManager) module.getController().getTokenManager();
        // Any value other than "enabled", such as "disabled", leaves out gyro_example.h and
        // gyro_example.c.
        if (tm.getValueForCustomKeyByName("generateExample").equals("enabled")) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "gyro_example.h.ftl", "", "gyro_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "gyro_example.c.ftl", "", "gyro_example.c"));
        }
        
        return listOfFilesToGenerate;
    }
    // End of getItems()

    /**
     * Method to add a model to module.
     */
    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
    // End of addModel()

}
// End of GyroGenerator class.
