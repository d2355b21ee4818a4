/*
 * Lists the files to generate for the OLED C click: the base generator's items, then seven
 * template-backed files (the oledC header and source, the shape handler and shapes pairs, and the
 * colours header), plus an example header and source only when the controller asks for them.
 */
package com.microchip.mikrobus.oledC;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class oledCGenerator extends MIKROBASEGenerator
{
    @Override
    public Collection<IGeneratable> getItems()
    {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        listOfFilesToGenerate.addAll(super.getItems());

        // Each BaseGenerationFile pairs a template with the name of the file it produces, so
        // oledC_app.h.ftl becomes oledC.h.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "oledC_app.h.ftl", "", "oledC.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "oledC_app.c.ftl", "", "oledC.c"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "oledC_shapeHandler.h.ftl", "", "oledC_shapeHandler.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "oledC_shapeHandler.c.ftl", "", "oledC_shapeHandler.c"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "oledC_shapes.h.ftl", "", "oledC_shapes.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "oledC_shapes.c.ftl", "", "oledC_shapes.c"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "oledC_colors.h.ftl", "", "oledC_colors.h"));

        // The module's controller is cast to oledCController to read getMustGenerateExample; when
        // it is false the output stops at the seven files above.
        if (((oledCController) module.getController()).getMustGenerateExample())
        {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "oledC_example.h.ftl", "", "oledC_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "oledC_example.c.ftl", "", "oledC_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties)
    {
        super.addModel(properties);

    }
}
