package com.microchip.mikrobus.EEPROM4;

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
public class EEPROM4Generator extends MIKROBASEGenerator {
    
    
    public EEPROM4Generator(){
        
    }

    /**
     * The application header and source are always produced; the example pair is added only when
     * the flag is set. Each output name is the template name without ".ftl".
     */
    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EEPROM4_app.h.ftl", "", "EEPROM4_app.h")); //Le fichier "EEPROM4_app.h.ftl" sera renomé en "EEPROM4_app.h"
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EEPROM4_app.c.ftl", "", "EEPROM4_app.c")); //Le fichier "EEPROM4_app.c.ftl" sera renomé en "EEPROM4_app.c"
        // The cast requires this module's controller to be an EEPROM4Controller, otherwise it
        // throws ClassCastException.
        if (((EEPROM4Controller) module.getController()).getMustGenerateExample()) { //Si la customtoken MustGenerateExample est TRUE/Cocher ...
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EEPROM4_example.h.ftl", "", "EEPROM4_example.h")); //Le fichier "EEPROM4_example.h.ftl" sera renomé en "EEPROM4_example.h"
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "EEPROM4_example.c.ftl", "", "EEPROM4_example.c")); //Le fichier "EEPROM4_example.c.ftl" sera renomé en "EEPROM4_example.c"
        }
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
        // Put after the base model, so it replaces any base entry with the same key. Templates see
        // ExampleTokenName with this literal value.
        properties.put("ExampleTokenName", "ExampleTokenValue");
    }      

}
