/*
 * Lists the files generated for the LCD mini click: the parent's items first, then a header and
 * source pair for each of the LCD, digital potentiometer and port expander drivers under
 * /LCDMiniDrivers, and, only when the controller asks for the example, an example header and
 * source at the output root. The cast in getItems expects this module's controller to be an
 * LCDMiniController. addModel adds nothing of its own.
 */
package com.microchip.mikrobus.lcdMini;

import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class LCDMiniGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        //we call the parent always
        listOfFilesToGenerate.addAll(super.getItems());

        // Each entry takes a template name, output folder and output file name; the .h names match
        // the headers the controller lists in getIncludeFiles.
        listOfFilesToGenerate.add(new BaseGenerationFile(this, "LCDMini_app.h.ftl", "/LCDMiniDrivers", "lcd.h"));
        listOfFilesToGenerate.add(new BaseGenerationFile(this, "LCDMini_app.c.ftl", "/LCDMiniDrivers", "lcd.c"));
        
        listOfFilesToGenerate.add(new BaseGenerationFile(this, "Digipot_app.h.ftl", "/LCDMiniDrivers", "digipot.h"));
        listOfFilesToGenerate.add(new BaseGenerationFile(this, "Digipot_app.c.ftl", "/LCDMiniDrivers", "digpot.c"));

        listOfFilesToGenerate.add(new BaseGenerationFile(this, "Expander_app.h.ftl", "/LCDMiniDrivers", "expander.h"));
        listOfFilesToGenerate.add(new BaseGenerationFile(this, "Expander_app.c.ftl", "/LCDMiniDrivers", "expander.c"));

        // Only generate if you must
        if (((LCDMiniController) this.module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerationFile(this, "LCDMini_example.h.ftl", "", "lcd_example.h"));
            listOfFilesToGenerate.add(new BaseGenerationFile(this, "LCDMini_example.c.ftl", "", "lcd_example.c"));
        }
        
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
