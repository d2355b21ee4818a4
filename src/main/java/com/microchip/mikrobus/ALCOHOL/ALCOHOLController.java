package com.microchip.mikrobus.ALCOHOL;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Controller for the Alcohol click. It exposes the analog output and generates the driver and
 * optional example sources.
 */
public class ALCOHOLController extends MIKROBASEController {
    protected ITokenKey ALCOHOLCustomKey;
    protected ITokenKey ALCOHOLPinKey;

    public ALCOHOLController() {
        // ANOUT goes into both maps: one marks the click as capable of it, the other enables it in
        // the configuration.
        ClickCapabilities.put("ANOUT", true);
        ClickConfiguration.put("ANOUT", true);

        setInfoDescriptionText("Alcohol click carries an MQ-3 Semiconductor sensor for alcohol. The gas sensing layer on the sensor unit is made of Tin dioxide (SnO2), an inorganic compound which has lower conductivity in clean air. ");
        setInfoPageLink("https://shop.mikroe.com/click/sensors/alcohol");
        setInfoBoardImageStream(ALCOHOLController.class.getResourceAsStream("alcohol-large_default-12x.jpg"));
        setExampleDescription("This example shows a basic way of obtaining a reading using the sensor");
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();

        // Only this key's handle is kept. The combo and text keys below can be reached by name
        // only.
        ALCOHOLCustomKey  = tokenKeys.addCustomKey("ALCOHOL_CustomKeyName", "InitialValue");

        // comboSettings is created with Option1 as its value. The three option calls that follow
        // add Option2 to Option4 as further choices for the same key name.
        tokenKeys.addCustomKey("comboSettings", "Option1");
        tokenKeys.addCustomOptionKey("comboSettings", "Option2");
        tokenKeys.addCustomOptionKey("comboSettings", "Option3");
        tokenKeys.addCustomOptionKey("comboSettings", "Option4");

        // textSettings is created with no initial value.
        tokenKeys.addCustomKey("textSettings");
    }

    @Override
    protected void load() {
        super.load();
    }

    @Override
    protected void reloaded() {
        super.reloaded();
    }

    @Override
    protected void reload() {
        super.reload();
    }

    @Override
    protected void unload() {
        super.unload();
    }

    /**
     * Order of the result: this click's generator items come first, then the superclass items.
     */
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
 
        // Collect the list of items to generate from this module
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();

        // Instantiate an ALCOHOLGenerator to use to generate ALCOHOL items for
        // this controller.
        ALCOHOLGenerator generator = new ALCOHOLGenerator();

        // Set the module for the ALCOHOLGenerator to use for this object.
        generator.setModule(getModule());

        // Add the properties for this controller to the generator for use in
        // generation.
        generator.addItems(super.getProperties());

        // Add the items from the ALCOHOLGenerator to the list of
        // items that will be generated for this module
        listOfItemsToGenerate.addAll(generator.getItems());

        // Add the items from the superclass
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

       /**
     *
     * @return A map of include files to be generated for this module
     */
    @Override
    public Map<String, Integer> getIncludeFiles() {

        // No include files for this click. The map is empty, never null.
        Map<String, Integer>  includeFiles = new HashMap<>();

        return includeFiles;
    }

    /**
     *
     * @return A collection of initializers to be generated for this module
     */
    @Override
    public Map<String, Integer> getInitializers() {
        // No initializers for this click. The map is empty, never null.
        Map<String, Integer> initializers = new HashMap<String,  Integer>();

        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // No checks beyond those in the superclass.
        List<ANotification> statusList = super.validate(transaction);
        return statusList;
    }

    @Override
    protected void moduleLoaded(IModuleController controller) {
        super.moduleLoaded(controller);
    }

    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller);
    }

}
