/*
 * Builds the DigiPot generation list from three parts: the base generator's items, the driver
 * templates, and the example templates, which are added only when the controller's example flag is
 * set. addModel only defers to the base model and, unlike DAC3Generator, copies nothing extra into
 * it.
 */
package com.microchip.mikrobus.DIGIPOT;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

    public class DigiPotGenerator extends MIKROBASEGenerator {
        //list of generation items
        @Override
        public Collection<IGeneratable> getItems() {
            List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
            // add properties existing in the code base class MIKROBASEGenerator
            listOfFilesToGenerate.addAll(super.getItems());
            // add files from the resources to be generated for example code...
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "DigiPot_app.h.ftl", "", "digipot.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "DigiPot_app.c.ftl", "", "digipot.c"));
            // This cast needs setModule to have been called with a module whose controller is a
            // MIKROBASEController.
            if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "digipot_example.h.ftl", "", "digipot_example.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "digipot_example.c.ftl", "", "digipot_example.c"));
            }
            return listOfFilesToGenerate;
        }
        
        @Override
        protected void addModel(Map<String, Object> properties) {
            super.addModel(properties);
            
        }
    }
