package com.microchip.mikrobus.EEPROM3;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/*
C'est le générateur de c et de h
*/
public class EEPROM3Generator extends MIKROBASEGenerator {
    
    
    public EEPROM3Generator(){
        
    }

    /**
     * The driver header and source are always produced; the example pair is added only when the
     * flag is set. Each output name is the template name without ".ftl".
     */
    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        // Base generator files come first in the list.
        listOfFilesToGenerate.addAll(super.getItems());
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EEPROM3_driver.h.ftl", "", "EEPROM3_driver.h")); //Le fichier "EEPROM3_driver.h.ftl" sera renomé en "EEPROM3_driver.h"
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EEPROM3_driver.c.ftl", "", "EEPROM3_driver.c")); //Le fichier "EEPROM3_driver.c.ftl" sera renomé en "EEPROM3_driver.c"
        // The cast requires this module's controller to be an EEPROM3Controller, otherwise it
        // throws ClassCastException.
        if (((EEPROM3Controller) module.getController()).getMustGenerateExample()) { //Si la customtoken MustGenerateExample est TRUE/Cocher ...
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EEPROM3_example.h.ftl", "", "EEPROM3_example.h")); //Le fichier "EEPROM3_example.h.ftl" sera renomé en "EEPROM3_example.h"
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EEPROM3_example.c.ftl", "", "EEPROM3_example.c")); //Le fichier "EEPROM3_example.c.ftl" sera renomé en "EEPROM3_example.c"
        }
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
