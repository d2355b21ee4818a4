package com.microchip.mikrobus;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * This class is used to generate files and insert applicable source code based on the
 * configuration used in the UI
 */

public class MIKROBASEGenerator extends BaseGenerator {
    /*
     * This hashmap holds each of the properties of the Mikro-E generator
     */
    public final Map<String, Object> properties = new HashMap<>();

    /*
     * This method adds the properties of the controller to the hashmap
     */
    public void addItems(Map<String, ?> properties) {
        // An incoming key replaces any stored value of the same name.
        this.properties.putAll(properties);
    }

    /*
     * This method adds a single property to the hashmap
     */
    public void addItem(String item, Object value) {
        this.properties.put(item, value);
    }

    /*
     * This method returns a list of the files to be generated
     */
    public Collection<IGeneratable> getItems() {
        // This generator returns no files of its own; its output goes only into the model built by
        // addModel.
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        return listOfFilesToGenerate;
    }

    /*
     * This method adds the global model used for code insertion
     */
    @Override
    protected void addModel(Map<String, Object> map) {
        // The base entries go in first, so the stored properties below can overwrite them.
        super.addModel(map);
        /*
         * Adds the stored properties and an example token to the model
         */
        map.putAll(this.properties);
        // This is put last, so it overwrites a stored property of the same name.
        map.put("ExampleTokenName", "ExampleTokenValue");
    }
}
