package com.microchip.mikrobus.stepper2;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class stepper2Generator extends MIKROBASEGenerator {

    public stepper2Generator() {
    }

    /**
     * This is used to add the files to be generated
     *
     * e.g.
     * <p>
     * <code>
     * listOfFilesToGenerate.add(new SampleFile(this,
     * "sampleHeader.h.ftl",
     * "headers",
     * "mySampleHeader.h"));
     * </code>
     * </p>
     *
     * @return listOfFilesToGenerate
     */
    @Override
    public Collection<IGeneratable> getItems() {
        final List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        // Base generator files come first in the list.
        listOfFilesToGenerate.addAll(super.getItems());
        // Header and source come from different templates but share the base name "stepper". The
        // folder and header name must match the include path in
        // stepper2Controller.getIncludeFiles().
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                "stepper2_app.h.ftl",
                "/stepper2Drivers",
                "stepper.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                "stepper2_app.c.ftl",
                "/stepper2Drivers",
                "stepper.c"));
        return listOfFilesToGenerate;
    }

    /**
     * This is used to add the model objects to be used in the freemarker template.
     *
     * e.g.
     * <p>
     * <code>
     * model.put("model", this)
     * </code>
     * </p>
     *
     * @param model : The model to be modified.
     */
    @Override
    protected void addModel(Map<String, Object> model) {
        // Adds nothing beyond the base model.
        super.addModel(model);
    }
}
