/*
 * Lists the files generated for the altitude click: the base generator's files first, then a
 * header and a C file from the click templates. An example header and C file are added only when
 * the example option is set.
 */
package com.microchip.mikrobus.altitude;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.CustomTokenManager;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AltitudeGenerator extends MIKROBASEGenerator {
    
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Altitude_app.h.ftl", "", "altitude.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Altitude_app.c.ftl", "", "altitude.c"));
        CustomTokenManager tm = (CustomTokenManager) module.getController().getTokenManager();
        // The comparison is exact and case-sensitive, so with any value other than enabled the
        // list ends after the two click files.
        if(tm.getValueForCustomKeyByName("generateExample").equals("enabled"))
        {
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "altitude_example.h.ftl", "", "altitude_example.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "altitude_example.c.ftl", "", "altitude_example.c"));
        }

        return listOfFilesToGenerate;
    }
}
