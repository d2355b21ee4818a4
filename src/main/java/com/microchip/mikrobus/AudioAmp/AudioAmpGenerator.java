/*
 * Lists the AudioAmp generated files: the base generator's files, then AudioAmp.h and AudioAmp.c
 * from the app templates, then an example header and source only when the controller's example
 * flag is set.
 */
package com.microchip.mikrobus.AudioAmp;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class AudioAmpGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();
        
        listOfFilesToGenerate.addAll(super.getItems());
        
        // AudioAmp.h here is the same header the controller lists in its include files.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "AudioAmp_app.h.ftl", "", "AudioAmp.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "AudioAmp_app.c.ftl", "", "AudioAmp.c"));
        
        // The cast assumes the module's controller is an AudioAmpController; the example files are
        // skipped when its flag is false.
        if(((AudioAmpController)module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "AudioAmp_example.h.ftl", "", "AudioAmp_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "AudioAmp_example.c.ftl", "", "AudioAmp_example.c"));
        }
        
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
