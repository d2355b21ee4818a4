package com.microchip.mikrobus.gyro;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * GyroController Class.
 */
public class GyroController extends MIKROBASEController {

    /**
     * Both keys stay null until createCustomKeys runs. load, reloaded, getGeneratableItems and the
     * viewer's bind all read them and assume that has already happened.
     */
    protected ITokenKey gyroCommunicationsMode, gyroI2CAddress;

    /**
     * GyroController constructor.
     */
    public GyroController() {

        super();

        // I2C is the only interface switched on here. SPI is configured below, but its
        // configuration property is only set true by selectSPI.
        ClickConfiguration.put("I2C", true);
        ClickCapabilities.put("I2C", true);

        setSpiConfiguration("GYRO", "MODE3", "MIDDLE", "10000");

        setInfoDescriptionText(
                "Gyro Click is an add-on board in mikroBUS form factor. It features L3GD20 "
                + "three-axis digital gyroscope module capable of providing the measured angular rate, "
                + "as well as ambient temperature.");

        setInfoPageLink("http://www.mikroe.com/click/gyro");

        setInfoBoardImageStream(GyroController.class
                .getResourceAsStream("gyro_board.png"));

        // Info example text for providing information about the example which will be generated
        setExampleDescription("This example shows a basic way of obtaining a reading using the sensor");
    }
    // End of GyroController constructor.

    /**
     * Callback function to select the SPI communication mode.
     */
    public void selectSPI() {

        // The mode token and the two configuration properties are always changed together, so
        // afterwards exactly one of I2C and SPI is true and it matches the stored mode.
        tokenStore.setValue(gyroCommunicationsMode, "SPI");

        ClickConfigurationProperty.get("I2C").set(false);
        ClickConfigurationProperty.get("SPI").set(true);

    }
    // End of selectSPI()

    /**
     * Callback function to select the I2C address option AD0 = 1.
     */
    public void selectI2CADD1() {

        // The controller only compares against "1". Any other stored value, including the empty
        // string the viewer writes when no button is selected, generates the AD0 = 0 address.
        tokenStore.setValue(gyroI2CAddress, "1");
    }
    // End of selectI2CADD1()
    
    /**
     * Callback function to select the I2C address option AD0 = 0.
     */
    public void selectI2CADD0() {

        tokenStore.setValue(gyroI2CAddress, "0");
    }
    // End of selectI2CADD0()
    
    /**
     * Callback function to select the I2C communication mode.
     */
    public void selectI2C() {

        tokenStore.setValue(gyroCommunicationsMode, "I2C");

        ClickConfigurationProperty.get("SPI").set(false);
        ClickConfigurationProperty.get("I2C").set(true);

    }
    // End of selectI2C()

    /**
     * Validate the controller.
     */
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {

        List<ANotification> statusList = super.validate(transaction);

        return statusList;

    }
    // End of validate()

    /**
     * Load function for GyroController.
     */
    @Override
    public void load() {

        super.load();
        
        // Any value other than "SPI" is treated as I2C. Calling the select method rewrites both
        // the token and the configuration properties, so they agree after every load.
        if (((String) tokenStore.getValue(gyroCommunicationsMode)).equals("SPI")) {
            selectSPI();
        }
        else{
            selectI2C();
        }
    }
    // End of load()

    /**
     * Reload function for GyroController.
     */
    @Override
    protected void reloaded() {

        super.reloaded();

        // Same mode re-apply as in load, so a reload brings the configuration properties back in
        // line with the stored token.
        if (((String) tokenStore.getValue(gyroCommunicationsMode)).equals("SPI")) {
            selectSPI();
        }
        else{
            selectI2C();
        }
    }
    // End of reloaded()

    /**
     * Method to add Generatable items (File Deployment).
     */
    @Override
    public Collection<IGeneratable> getGeneratableItems() {

        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        // The base properties are added to the generator before the address item below.
        GyroGenerator generator = new GyroGenerator();
        generator.setModule(this.getModule());
        generator.addItems(super.getProperties());

        // The address item is emitted only in I2C mode. In SPI mode the templates receive no
        // GYRO_I2C_ADDRESS at all.
        if (((String) tokenStore.getValue(gyroCommunicationsMode)).equals("I2C")) {
            if (((String) tokenStore.getValue(gyroI2CAddress)).equals("1")) {
                // Worked value: 0xD6 >> 1 = 0x6B and 0xD4 >> 1 = 0x6A. The shift drops the
                // read/write bit of the 8-bit address, and the two results differ only in bit 0,
                // which is the AD0 choice.
                generator.addItem("GYRO_I2C_ADDRESS", "(0xD6 >> 1) // Using the AD0 = 1 option");
            }
            else
                generator.addItem("GYRO_I2C_ADDRESS", "(0xD4 >> 1) // Using the AD0 = 0 option");
        }

        // Module files come first, followed by the base controller's items.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }
    // End of getGeneratableItems()

    /**
     * Unload function for GyroController.
     */
    @Override
    protected void unload() {

        super.unload();
    }
    // End of unload()
    
    /**
     * Information. The module should create, add and remove from the token store
     * its custom keys during its entire lifecycle.
     */
    @Override
    protected void createCustomKeys () {
        // ALWAYS methods to call. DO NOT remove it!
        super.createCustomKeys();

        // Add some custom keys (key, defaultValue) to store custom material parameters.
        gyroI2CAddress = tokenKeys.addCustomKey("GyroI2CAddress", "1"); 
        
        // with if else condition will always create gyroCommunicationsMode 
        if(ClickConfiguration.get("SPI").booleanValue()) {   
            // The default mode mirrors the SPI configuration flag at the moment the keys are
            // created. The address key above always defaults to "1" (AD0 = 1).
            gyroCommunicationsMode = tokenKeys.addCustomKey("gyroCommunicationsMode", "SPI");   
        } else {
            gyroCommunicationsMode = tokenKeys.addCustomKey("gyroCommunicationsMode", "I2C");   
        }
        
    }
    // End of createCustomKeys().
}
// End of GyroController class.
