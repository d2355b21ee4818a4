package com.microchip.mikrobus.Hydrogen;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Emits the hydrogen driver files in every case, and the example files only when the controller's
 * example flag is set.
 */
public class HydrogenGenerator extends MIKROBASEGenerator {
    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        //add the files that want to be generated from the freeMarker templates to the list
        //following templates MUST be defined; BaseGenerationFile(Object generator, String src, String outputDirectory, String targetFilename)
        //1. first the file from the /example/templates folder is selected, if none should be generated then ""
        //2. then the folder of the generated file, with "" the file goes into the project folder of the module created
        //3. last is the name of the generated file
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Hydrogen_app.h.ftl", "", "hydrogen.h"));
        // Output names are lowercase and drop the _app part of the template name. For example,
        // Hydrogen_app.c.ftl becomes hydrogen.c.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Hydrogen_app.c.ftl", "", "hydrogen.c"));

        // The cast holds because Hydrogen sets HydrogenController as its controller class. The
        // flag itself comes from MIKROBASEController.
        if (((HydrogenController)(module.getController())).getMustGenerateExample() )
        {
            //if the example is to be generated with the project, then this option will be true 
            //if the example is to be generated then these files are added to the list of generated items            
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Hydrogen_example.h.ftl", "", "hydrogen_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Hydrogen_example.c.ftl", "", "hydrogen_example.c"));
        }
                        
        return listOfFilesToGenerate;
    }
    
    @Override
    protected void addModel(Map<String, Object> properties) {
        //if certain flags or parameters need to be added to the module so they can be 
        //reached from the Freemarker template, that is done here
        super.addModel(properties);
    }    
}
