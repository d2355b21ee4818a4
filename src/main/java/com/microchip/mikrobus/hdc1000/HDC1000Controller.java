package com.microchip.mikrobus.hdc1000;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * HDC1000Controller Class.
 */
public class HDC1000Controller extends MIKROBASEController {
    /**
     * HDC1000Controller constructor.
     */
    public HDC1000Controller() {

        super();

        // Enable SDA/SCL (I2C)
        ClickConfiguration.put("I2C", true);
        // Each interface is set in both the configuration and capabilities maps, here I2C.
        ClickCapabilities.put("I2C", true);
        
        // Enable DELAY
        ClickConfiguration.put("DELAY", true);
        // DELAY follows the same rule: an entry in both maps.
        ClickCapabilities.put("DELAY", true);

        // Info text for providing information about the click
        setInfoDescriptionText("HDC1000 click is a humidity (and temperature) measurement "
                + "click\u2122 board carrying the HDC1000 sensor from TI. Its chief features are "
                + "low power consumption, precision, and resistance to dust, dirt, and similar "
                + "environmental contaminants. ");

        // Board image and info page link of the corresponding device from the Mikroe website
        setInfoBoardImageStream(HDC1000Controller.class
                .getResourceAsStream("HDC1000_board.PNG"));
        setInfoPageLink("https://shop.mikroe.com/click/sensors/hdc1000");
    }
    // End of HDC1000Controller constructor.
    
    /**
     * Information. The module should create, add and remove from the token store
     * its custom keys during its entire lifecycle.
     */
    @Override
    protected void createCustomKeys () {
        // ALWAYS methods to call. DO NOT remove it!
        super.createCustomKeys();

        // Add some custom keys (key, defaultValue) to store custom material parameters.
        tokenKeys.addCustomKey("tempResolution", "14 bits"); 
        // Together with the "14 bits" default these are the offered choices. The chosen string
        // reaches the templates verbatim through getGeneratableItems.
        tokenKeys.addCustomOptionKey("tempResolution", "11 bits");
        
        
        // "HumidResolution" starts with a capital H, unlike "tempResolution". The viewer
        // annotation and the generator loop use the same spelling, so renaming it means changing
        // all three places.
        tokenKeys.addCustomKey("HumidResolution", "14 bits"); 
        tokenKeys.addCustomOptionKey("HumidResolution", "8 bits");
        tokenKeys.addCustomOptionKey("HumidResolution", "11 bits");

        // add custom heat setting key with checkbox interface
        tokenKeys.addCustomKey("heatSetting", "disabled");
    }
    // End of createCustomKeys ()
    

    /**
     * Load function for HDC1000Controller.
     */
    @Override
    protected void load() {

        super.load();
    }
    // End of load()

    /**
     * Reload function for HDC1000Controller.
     */
    @Override
    protected void reloaded() {

        super.reloaded();

    }
    // End of reloaded()

    /**
     * Unload function for HDC1000Controller.
     */
    @Override
    protected void unload() {

        super.unload();
    }
    // End of unload()

    /**
     * Method to add Generatable items (File Deployment).
     */
    @Override
    public Collection<IGeneratable> getGeneratableItems() {

        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        HDC1000Generator generator = new HDC1000Generator();
        generator.setModule(this.getModule());
        generator.addItems(super.getProperties());
        for (String key : new String[] {"tempResolution", "HumidResolution", "heatSetting"}) {
            // Each custom key's current string is passed under its own key name. A name in this
            // array must have been created in createCustomKeys.
            generator.addItem(key, getTokenManager().getValueForCustomKeyByName(key));
        }

        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }
    // End of getGeneratableItems()

    /**
     * Getting include files.
     */
    @Override
    public Map<String, Integer> getIncludeFiles() {

        Map<String, Integer> includeFiles = new HashMap<String, Integer>();
        // The header name matches the hdc1000.h file that HDC1000Generator writes.
        includeFiles.put("hdc1000.h", 500);

        return includeFiles;
    }
    // End of getIncludeFiles()

    /**
     * Validate the controller.
     */
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {

        List<ANotification> statusList = super.validate(transaction);

        return statusList;
    }
    // End of validate()
    
}
// End of HDC1000Controller class.
