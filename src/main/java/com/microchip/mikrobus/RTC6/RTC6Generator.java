/*
 * Lists the template files that produce the RTC6 driver code. getItems starts from the base
 * generator's items and adds a header and a source file, each pairing a template name with an
 * output name. It adds an example header and source only when the owning controller asks for the
 * example.
 */
package com.microchip.mikrobus.RTC6;

import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class RTC6Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();

        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add(new BaseGenerationFile(this,
                                                         "RTC6_app.h.ftl",
                                                         "",
                                                         "RTC6.h"));
        listOfFilesToGenerate.add(new BaseGenerationFile(this,
                                                         "RTC6_app.c.ftl",
                                                         "",
                                                         "RTC6.c"));

        // The module must already be set and its controller must be an RTC6Controller, or this
        // cast fails; RTC6Controller sets the module before it calls getItems.
        boolean mustGenerateExample =
                ((RTC6Controller) module.getController()).getMustGenerateExample();

        // With the flag off, the list holds the base items plus two files; with it on, it holds
        // the base items plus four.
        if (mustGenerateExample) {
            listOfFilesToGenerate.add(new BaseGenerationFile(this,
                                                             "RTC6_example.h.ftl",
                                                             "",
                                                             "RTC6_example.h"));
            listOfFilesToGenerate.add(new BaseGenerationFile(this,
                                                             "RTC6_example.c.ftl",
                                                             "",
                                                             "RTC6_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
