/*
 * Lists the files generated for the Bluetooth audio click. It starts with the base generator's
 * items, always adds the app header and source as BTA.h and BTA.c, and adds the example pair only
 * when the controller asks for an example. addModel passes the properties straight to the base
 * class.
 */
package com.microchip.mikrobus.BluetoothAudio;

import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class BluetoothAudioGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() 
    {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        listOfFilesToGenerate.addAll(super.getItems());
        // Template and output names differ: each BluetoothAudio_app template is written out as a
        // BTA file.
        listOfFilesToGenerate.add(new BaseGenerationFile(this, "BluetoothAudio_app.h.ftl", "", "BTA.h"));
        listOfFilesToGenerate.add(new BaseGenerationFile(this, "BluetoothAudio_app.c.ftl", "", "BTA.c"));
        
        // The controller is cast to BluetoothAudioController, so a module with another controller
        // type would throw ClassCastException.
        if(((BluetoothAudioController)module.getController()).getMustGenerateExample())
        {
            listOfFilesToGenerate.add(new BaseGenerationFile(this, "BluetoothAudio_example.h.ftl", "", "BTA_example.h")); 
            listOfFilesToGenerate.add(new BaseGenerationFile(this, "BluetoothAudio_example.c.ftl", "", "BTA_example.c"));
       }

        return listOfFilesToGenerate;
    }
    
    /**
    * Adds the controller's properties to the generation model
    *
    * @param properties  Map containing the various objects supplied by the controller
    */
    @Override
    protected void addModel(Map<String, Object> properties) 
    {
        super.addModel(properties);
    }
}
