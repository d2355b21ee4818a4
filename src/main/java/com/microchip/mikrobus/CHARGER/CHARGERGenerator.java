package com.microchip.mikrobus.CHARGER;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The generator class. You used this class to get a list of files to generate based on the module properties
 *
 */
public class CHARGERGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        // The base generator's files come first, then the two CHARGER_app files.
        listOfFilesToGenerate.addAll(super.getItems());
        BaseGenerator.BaseGenerationFile temp;

        /**
         * Not all files have to be added to this list.
         * Only add files that you want to generate.
         * Some files might have been added in other classes
         */

        temp = new BaseGenerator.BaseGenerationFile(this, "CHARGER_app.h.ftl", "/CHARGERDrivers", "CHARGER_app.h");
        // The file above maps CHARGER_app.h.ftl to /CHARGERDrivers/CHARGER_app.h, which
        // CHARGERController lists as an include file, so keep the two in step.
        listOfFilesToGenerate.add(temp);

        temp = new BaseGenerator.BaseGenerationFile(this, "CHARGER_app.c.ftl", "/CHARGERDrivers", "CHARGER_app.c");
        listOfFilesToGenerate.add(temp);

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        // No entries are added to the template model beyond those the base class supplies.
        super.addModel(properties);
        //Add here the parameters you want forwarded to the FreeMarker template engine
        
    }

}
