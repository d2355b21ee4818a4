/*
 * Lists the files generated for the Air Quality click: the base generator's files first, then the
 * app header and source, then an example pair only when the controller asks for one.
 */
package com.microchip.mikrobus.AirQuality;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class AirQualityGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();
        
        listOfFilesToGenerate.addAll(super.getItems());
        
        // The output names are lower-case airquality.h and airquality.c, while the templates keep
        // the AirQuality prefix.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "AirQuality_app.h.ftl", "", "airquality.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "AirQuality_app.c.ftl", "", "airquality.c"));
        
        // Casts the module's controller to AirQualityController, so this generator only works for
        // modules whose controller is that class.
        if(((AirQualityController)module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "AirQuality_example.h.ftl", "", "AirQuality_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "AirQuality_example.c.ftl", "", "AirQuality_example.c"));
        }
        
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
