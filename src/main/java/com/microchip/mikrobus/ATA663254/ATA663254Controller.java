/*
 * Drives the ATA663254 click by subscribing to publishers of the "LIN/linInterface" topic and
 * making the chosen publisher a submodule whenever the selection changes. It also maps an EN pin
 * as a digital output GPIO. On unload it frees the pin and releases the submodule. At generation
 * time it passes the EN pin's LAT and TRIS register names and the master or slave LIN header to
 * the generator. Validation warns about a missing or unloaded LIN publisher and raises a severe
 * alert when the EN pin needs configuring.
 */
package com.microchip.mikrobus.ATA663254;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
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

/**
*
* This is the core logic/control part of the ATA663254 plugin.
*
*/
public class ATA663254Controller extends MIKROBASEController {

    /**
     * Holds the candidate LIN publishers, the current selection and its library name; the viewer
     * binds to it and validate and getGeneratableItems read from it.
     */
    private final ModuleSubscriber linModuleSubscriber = new ModuleSubscriber(this,"LIN/linInterface");
    /**
     * Selects or deselects the chosen LIN publisher as a submodule of this click, driven by
     * PublisherObserver and by unload.
     */
    private final SubModuleHandler linSubModuleHandler  = new SubModuleHandler(this);
    
    /**
     * Key that ties the EN pin choice to the pin mapper; it stays null until createCustomKeys
     * runs, yet load, reloaded, unload, generation and validation all use it.
     */
    protected ITokenKey ATA663254EnPinKey;
    
    /**
    * constructor: set default values for abstract controller fields
    */
    public ATA663254Controller() {
        setInfoDescriptionText("ATA663254 click is a fully integrated LIN transceiver device with an integrated 5V LDO voltage regulator. The combination of voltage regulator and bus transceiver makes it possible to develop simple but powerful slave nodes in LIN bus systems. The integrated LDO can be used to provide power to the host MCU so that no additional voltage regulators are required, only the power supply connected to the LIN connector is needed. ATA663254 click features the undervoltage protection, short-circuit protection, TXD time-out timer and its LIN physical layer complies with LIN 2.0, 2.1, 2.2, 2.2A and SAEJ2602-2 standard specifications. \n\nThese features make ATA663254 click a perfect solution for realizing small and portable LIN based networks that are commonly used in automotive applications for communicating with the vehicle sensor peripherals, but also for any application where robust and interference-free communication up to 20Kbps is needed.");
        setInfoPageLink("https://www.mikroe.com/ata663254-click");
        // getResourceAsStream looks the image up next to this class and yields null if it is not
        // there.
        setInfoBoardImageStream(ATA663254Controller.class.getResourceAsStream("clickATA663254.png"));
        setExampleDescription("This is a basic example of how to use the ATA663254 click as the selected LIN node type.");

    }

    /**
    * add custom keys for subscriptions and the EN pin, and assign an observer to the subscriber.
    */
    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
       
        linModuleSubscriber.createCustomKeys();

        // From here on each change of the selected publisher reaches PublisherObserver, which
        // makes that module the LIN submodule.
        linModuleSubscriber.registerPublisherObserver(new PublisherObserver(linModuleSubscriber));
        
        // The EN setting is stored as a custom key named ATA663254_EnPinKey with an empty default.
        ATA663254EnPinKey = tokenKeys.addCustomKey("ATA663254_EnPinKey", "");
    }
    
    /**
     * Lets the viewer bind its node type combo box to the publisher list, selection and tooltip.
     */
    public ModuleSubscriber getLinModuleSubscriber() {
        return linModuleSubscriber;
    }
    
    
        
    /**
    * overridden from superclass. 
    */
    @Override
    protected void load() {
        super.load();
        
        // Registers EN as a digital output GPIO so it can be chosen in the pin manager.
        pinMapper.addGPIOPin("EN", ATA663254EnPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
         
    }

    /**
    * overridden from superclass.
    */
    @Override
    protected void reloaded() {
        super.reloaded();
        // Registers EN again after a reload, the same way load does.
        pinMapper.addGPIOPin("EN", ATA663254EnPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        
    }

    /**
    * overridden from superclass. Frees the EN pin and deselects the LIN module.
    */
    @Override
    protected void unload() {
        super.unload();
        // Frees the EN pin before the LIN submodule is released.
        pinMapper.removeGPIOPin(ATA663254EnPinKey);
        
        linSubModuleHandler.deselectModule();

       
    }


    /**
    * overridden from superclass. 
    */
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        ATA663254Generator generator = new ATA663254Generator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        
        // The EN pin settings are scanned by their text: a value containing "LAT" becomes the
        // latch name and one containing "TRIS" the direction name, so values "LATA2" and "TRISA2"
        // give EnLat LATA2 and EnTris TRISA2. When several values match, the last one wins, and
        // when none matches the name stays empty.
        Object[] EnValues = pinMapper.getPinSettings(ATA663254EnPinKey).values().toArray() ;
                String EnLat = "",EnTris = "";
                    
                for(int i =0;i<EnValues.length;i++)
                {
                     
                    if(EnValues[i].toString().contains("LAT"))
                        EnLat = EnValues[i].toString();
                    else if(EnValues[i].toString().contains("TRIS"))
                     EnTris = EnValues[i].toString();
                }
                // Templates read the two register names under these keys.
                generator.addItem("ATA663254_EN_LAT",String.valueOf(EnLat));
                generator.addItem("ATA663254_EN_TRIS",String.valueOf(EnTris));
         
        String linModeHeader = null;
        // The header is chosen by a case-insensitive substring test on the library name; a library
        // named "LIN Master" gives lin_master.h, while any name without "master" falls back to
        // lin_slave.h.
        if(linModuleSubscriber.getPublisherLibrary().toLowerCase().contains("master"))
        {
            linModeHeader = "LINDrivers/lin_master.h";
        }
        else
        {
            linModeHeader = "LINDrivers/lin_slave.h";
        }
        
        // Templates read the chosen header path under the key linHeader.
        generator.addItem("linHeader",linModeHeader);
        // This click's generator files are listed ahead of those from the base class.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }


    /**
    * overridden from superclass.
    */
    @Override
    public Map<String, Integer> getIncludeFiles() {
        // No extra include files are contributed; the map is returned empty.
        Map<String, Integer> includeFiles = new HashMap<>();

        return includeFiles;
    }

    /**
    * overridden from superclass.
    */
    @Override
    public Map<String, Integer> getInitializers() {
        // No initializers are contributed; the map is returned empty.
        Map<String, Integer> initializers = new HashMap<>();


        return initializers;
    }
    
 
    

    
    


    /**
    * validate if the click settings are correct
    */
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // Starts from the base class notifications and appends the LIN and EN pin alerts to that
        // same list.
        List<ANotification> statusList = super.validate(transaction);
        
        String currentSelectedLinModule = null;
        String currentSelectedLinLibrary = null;
        
        // With no selected publisher both strings stay null, which leads to the missing module
        // warning below.
        if(linModuleSubscriber.getSelectedTopicPublisher().get()!=null){
            currentSelectedLinModule = linModuleSubscriber.getSelectedTopicPublisher().get().toString();
            currentSelectedLinLibrary = linModuleSubscriber.getPublisherLibrary();
            

        }
        // A null selection and the placeholder entry shown when no publisher fits both count as
        // missing; the placeholder is matched ignoring case.
        if (currentSelectedLinModule == null || currentSelectedLinModule.equalsIgnoreCase("No Compatible Publisher Available")) {
            ANotification timerAlert = new NotificationAlert(this, "No Compatible LIN Module Found");
            timerAlert.propertyType().setValue("WARNING");
            statusList.add(timerAlert);
        }
        else{
            // A chosen publisher that is not loaded yet gives a warning naming it, its library and
            // this module, in the form "Configure X (Y) for Z."
            if (!linModuleSubscriber.isPublisherLoaded()) {
                ANotification timerAlert = new NotificationAlert(this, "Configure " + currentSelectedLinModule + " (" + currentSelectedLinLibrary + ") for " + getModule().getName() + ".");
                timerAlert.propertyType().setValue("WARNING");
                statusList.add(timerAlert);
            }
            
        }
        
        
        // When the base class judges that the EN pin needs attention, a SEVERE alert is added,
        // which ranks above the LIN warnings and sends the user to this module's pin manager grid.
        if (shouldCreateWarningForPin(ATA663254EnPinKey)) {
            ANotification moduleAlert = new NotificationAlert(this,  "ATA663254 requires configuration of the EN pin.\nPlease select from: "+ getModule().getName()  + " Pin Manager Grid.");
            moduleAlert.propertyType().setValue("SEVERE");
            statusList.add(moduleAlert);
        }
        
        return statusList;
    }
    
       


    /**
    * overridden from superclass.
    */
    @Override
    protected void moduleLoaded(IModuleController controller) {
        // Module load and unload events are only passed to the base class here.
        super.moduleLoaded(controller);
        
        
        
    }

    /**
    * overridden from superclass.
    */
    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller);
        
       
        
    }

  

    
    /**
     * Watches the subscriber's selected publisher and makes that module this click's LIN
     * submodule.
     */
    private class PublisherObserver extends Observer<IModule> {
        ModuleSubscriber moduleSubscriber;
        public PublisherObserver(ModuleSubscriber moduleSubscriber) {
         this.moduleSubscriber = moduleSubscriber;
        }
 
        @Override
        public void onChanged(Observable<IModule> object, IModule data) {
     
            // Base handling runs before the submodule is switched.
            super.onChanged(object, data);

            linSubModuleHandler.selectModule(moduleSubscriber.getSelectedPublisherModule());

        }
    }
    
   
   
}
