/*
 * Holds the click's configuration tokens and turns them into generation data. createCustomKeys
 * registers the tokens with their options. It also wires a module subscriber whose observer, when
 * the chosen publisher changes, points the function-map subscriber at that publisher and selects
 * its module as a submodule. load and reload subscribe to topics; unload unsubscribes and releases
 * the submodule. getGeneratableItems reads the tokens, normalises the address, packs three options
 * into a chip-mode bit field, and passes these with the function map to the generator.
 */
package com.microchip.mikrobus.SECURE4;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mcc.core.util.observer.Observable;
import com.microchip.mcc.core.util.observer.Observer;
import com.microchip.mcc.mikroEClickLibrary.pubsubsupport.ModuleSubscriber;
import com.microchip.mcc.mikroEClickLibrary.pubsubsupport.SubModuleHandler;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


public class SECURE4Controller extends MIKROBASEController {

    //Protected Tokens
    protected ITokenKey lockConfigzone;
    protected ITokenKey otpMode;
    protected ITokenKey deviceAddress;
    protected ITokenKey wdt;
    protected ITokenKey selectorMode;
    protected ITokenKey ttlMode;

    protected ITokenKey secure4CtsPinKey;
    protected ITokenKey secure4RtsPinKey;

    /**
     * Collects the function map that getGeneratableItems hands to the generator; PublisherObserver
     * sets which publisher it listens to.
     */
    private final SECURE4Subscriber secure4Subscriber = new  SECURE4Subscriber(this,"CRYPTOAUTH/interface");
    /**
     * Tracks which module publishing on the interface topic is selected; its keys and observer are
     * set up in createCustomKeys.
     */
    private final ModuleSubscriber calModuleSubscriber = new ModuleSubscriber(this, "CRYPTOAUTH/interface");
    /**
     * Selects, unconfigures and deselects the chosen publisher module as a submodule of this one.
     */
    private final SubModuleHandler calSubModuleHandler = new SubModuleHandler(this);

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        // Each addCustomKey sets a token and its default, and the addCustomOptionKey after it adds
        // a second choice. As a result otpMode, wdt, selectorMode and ttlMode each offer two
        // strings, which getGeneratableItems matches exactly.
        lockConfigzone = tokenKeys.addCustomKey("lockConfigzone", "disabled");
        otpMode = tokenKeys.addCustomKey("otpMode", "Read Only");
        tokenKeys.addCustomOptionKey("otpMode", "Consumption Mode");
        wdt = tokenKeys.addCustomKey("wdt", "1.3 s");
        tokenKeys.addCustomOptionKey("wdt", "10 s");
        selectorMode = tokenKeys.addCustomKey("selectorMode", "Write with UpdateExtra");
        tokenKeys.addCustomOptionKey("selectorMode", "Write only if zero");
        ttlMode = tokenKeys.addCustomKey("ttlMode", "Fixed Reference");
        tokenKeys.addCustomOptionKey("ttlMode", "Vcc Reference");
        // Default address text; getGeneratableItems decodes it and writes it back in hex form.
        deviceAddress = tokenKeys.addCustomKey("deviceAddress", "0xC0");
        calModuleSubscriber.createCustomKeys();
        // Registered after the subscriber's keys exist; the observer runs when the selected
        // publisher changes.
        calModuleSubscriber.registerPublisherObserver(new PublisherObserver(calModuleSubscriber));
    }

    public SECURE4Controller() {
        // Marks UART as both configured and supported, then sets the UART name and the baud text
        // 9600.
        ClickConfiguration.put("UART", true);
        ClickCapabilities.put("UART", true);
        setUartConfiguration("Secure4", "9600");
        setInfoDescriptionText("Secure 4 click includes the ATECC608A, a secure CryptoAuthentication™ device from Microchip which is equipped with an EEPROM array which can be used for storing of up to 16 keys, certificates, consumption logging security configurations and other types of secure data.\n");
        setInfoPageLink("https://www.mikroe.com/secure-4-click");
        setInfoBoardImageStream(SECURE4Controller.class.getResourceAsStream("clickSecure4.jpg"));
    }

    @Override
    protected void load() {
        super.load();
        // Subscribing here creates the function subscriber that setPublisher later updates.
        secure4Subscriber.subscribeTopics();
    }

    @Override
    protected void reloaded() {
        super.reloaded();
    }

    @Override
    protected void reload() {
        super.reload();
        // Subscribes again after a reload so a new function subscriber is registered.
        secure4Subscriber.subscribeTopics();
    }


    @Override
    protected void unload() {
        super.unload();
        // Drops the subscription before unconfiguring and deselecting the submodule.
        secure4Subscriber.unsubscribe();
        calSubModuleHandler.unConfigureSubModule();
        calSubModuleHandler.deselectModule();
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        //Get the file and properties to generate
        //Use the SECURE4Generator to get the properties, list of files
        //merge this the list for MIKROBASEGenerator
        //Pass them to the generator
        SECURE4Generator generator = new SECURE4Generator();
        generator.setModule(getModule());

        //Normalise the device address to hex
        String addrStr = (String) tokenStore.getValue(deviceAddress);
        String addrVal;
        try {
            int addr = Integer.decode(addrStr);
            addrVal = "0x" + Integer.toHexString(addr);
        } catch (NumberFormatException e) {
            addrVal = "0x" + addrStr;
        }
        generator.addItem("addrText", addrVal);


        // Bit 0 marks write-only-if-zero, bit 1 the Vcc reference and bit 2 the 10 s watchdog. For
        // example, Vcc reference with 10 s gives 0b110, so chipText is 0x6; the defaults give 0x0.
        int chipMode = 0x00;

        //Generate Token for ChipMode
        String selectStr = (String) tokenStore.getValue(selectorMode);
        String ttlStr = (String) tokenStore.getValue(ttlMode);
        String wdtStr = (String) tokenStore.getValue(wdt);

        if ("Write only if zero".equals(selectStr)) {
            chipMode |= (1 << 0);
        }
        if ("Vcc Reference".equals(ttlStr)) {
            chipMode |= (1 << 1);
        }
        if ("10 s".equals(wdtStr)) {
            chipMode |= (1 << 2);
        }
        String chipVal = "0x" + Integer.toHexString(chipMode);
        generator.addItem("chipText", chipVal);

        // Add Properties from super generator here...
        generator.addItems(super.getProperties());
        // Only Consumption Mode yields 0x55; any other value, including Read Only, yields 0xAA.
        generator.addItem("otpText", "Consumption Mode".equals(tokenStore.getValue(otpMode)) ? "0x55" : "0xAA");
        generator.addItem("lockConfig", tokenStore.getValue(lockConfigzone));

        // getFunctionMap refreshes from the selected publisher when one is set, so this reflects
        // that module's functions at generation time.
        generator.addItem("moduleFunctions", secure4Subscriber.getFunctionMap());

        listOfItemsToGenerate.addAll(generator.getItems());
        // Click items come first, followed by the base controller's items.
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        // Registers the generated app header for inclusion by the generated code.
        includeFiles.put("SECURE4Drivers/SECURE4_app.h", 500);
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers(){
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }



    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // No rules are checked: every transaction passes with an empty notification list.
        List<ANotification> statusList = new ArrayList<>();
        return statusList;
    }

    /**
     * Forwards a newly selected publisher to the function subscriber and selects that publisher's
     * module as the submodule.
     */
    private class PublisherObserver extends Observer<IModule>{

        ModuleSubscriber moduleSubscriber;
        public PublisherObserver(ModuleSubscriber moduleSubscriber) {
            this.moduleSubscriber = moduleSubscriber;
        }
        @Override
        public void onChanged(Observable<IModule> object, IModule data) {
            super.onChanged(object, data);
            if (moduleSubscriber.equals(calModuleSubscriber)) {
                secure4Subscriber.setPublisher(moduleSubscriber.getSelectedPublisher());
                calSubModuleHandler.selectModule(moduleSubscriber.getSelectedPublisherModule());
            }
        }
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
