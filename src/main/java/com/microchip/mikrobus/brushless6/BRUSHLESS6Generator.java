/*
 * Lists the files generated for the brushless motor click: the parent's items, then a header and
 * source rendered from the app templates. An example header and source are added only when the
 * controller's "generateExample" custom token equals "enabled".
 */
package com.microchip.mikrobus.brushless6;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.CustomTokenManager;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class BRUSHLESS6Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        // Add the source files to be generated
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "BRUSHLESS6_app.h.ftl", "",
                "brushless6.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "BRUSHLESS6_app.c.ftl", "",
                "brushless6.c"));

        // Generate the example files, if necessary
        CustomTokenManager tm = (CustomTokenManager) (Object) module.getController().getTokenManager();

        // The token manager is reached through the module's controller, so setModule must have
        // been called before getItems; any value other than "enabled" leaves out the example pair.
        if (tm.getValueForCustomKeyByName("generateExample").equals("enabled")) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "BRUSHLESS6_example.h.ftl", "",
                    "brushless6_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "BRUSHLESS6_example.c.ftl", "",
                    "brushless6_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        // Adds nothing beyond the parent's model.
        super.addModel(properties);
    }

}
