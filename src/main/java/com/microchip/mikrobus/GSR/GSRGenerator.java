package com.microchip.mikrobus.GSR;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Lists the template files for the GSR click: base items, then the example files if requested,
 * then the driver.
 */
public class GSRGenerator extends MIKROBASEGenerator {
    
    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        // Base items go first. The example files below depend on the controller's example flag.
        // The cast requires the module's controller to be a MIKROBASEController, which
        // GSRController is.
        listOfFilesToGenerate.addAll(super.getItems());
        //add the files that want to be generated from the freeMarker templates to the list
        //following templates MUST be defined; BaseGenerationFile(Object generator, String src, String outputDirectory, String targetFilename)
        //1. first the file from the /example/templates folder is selected, if none should be generated then ""
        //2. then the folder of the generated file, with "" the file goes into the project folder of the module created
        //3. last is the name of the generated file
        if (((MIKROBASEController)(module.getController())).getMustGenerateExample() )
        {
            //if the example is to be generated with the project, then this option will be true 
            //if the example is to be generated then these files are added to the list of generated items            
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "GSR_example.h.ftl", "", "GSR_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "GSR_example.c.ftl", "", "GSR_example.c"));
        }
                        
        //library files from the library/templates folder; here are all the library specific functions defined/implemented
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "GSR_driver.h.ftl" , "", "GSR_driver.h"));
        // The driver header and source are added in every case, after any example files.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "GSR_driver.c.ftl" , "", "GSR_driver.c"));
        return listOfFilesToGenerate;
    }
    
    /**
     * Only the base model reaches the templates. Nothing specific to GSR is added.
     */
    @Override
    protected void addModel(Map<String, Object> properties) {
        //if certain flags or parameters need to be added to the module so they can be 
        //reached from the Freemarker template, that is done here
        super.addModel(properties);
    }    
}
