/*
 * Lists the source files to produce for the click: the base generator's files, then header and
 * source pairs for the weather application and the bme280 driver, then example files when the
 * controller asks for them.
 */
package com.microchip.mikrobus.weather;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class WeatherGenerator extends MIKROBASEGenerator {
    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();

        listOfFilesToGenerate.addAll(super.getItems());
        // Each BaseGenerationFile pairs a .ftl template with the output file name it is rendered
        // to.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Weather_app.h.ftl", "", "weather.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "Weather_app.c.ftl", "", "weather.c"));

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "bme280.h.ftl", "", "bme280.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "bme280.c.ftl", "", "bme280.c"));

        // Example files only when the example is requested
        if (((MIKROBASEController) module.getController()).getMustGenerateExample())
        {
            // Added last, so example files always follow the driver files in the list.
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "weather_example.h.ftl", "", "weather_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "weather_example.c.ftl", "", "weather_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> model)
    {
        // Only delegates; model entries added here after the super call would sit alongside the
        // base model.
        super.addModel(model);
    }
}
