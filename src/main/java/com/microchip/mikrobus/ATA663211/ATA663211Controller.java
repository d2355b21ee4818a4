/*
 * Drives the ATA663211 click by subscribing to publishers of the "LIN/linInterface" topic and
 * making the chosen publisher a submodule whenever the selection changes. That submodule is
 * released again on unload. At generation time it picks the master or slave LIN header from the
 * selected publisher's library name and passes it, with the base properties, to the generator.
 * Validation adds warnings when no compatible publisher is chosen or the chosen one is not loaded.
 * The observer is registered only in createCustomKeys, so selection changes are not acted on
 * before that call.
 */
package com.microchip.mikrobus.ATA663211;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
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

/**
*
* This is the core logic/control part of the ATA663211 plugin.
*
*/
public class ATA663211Controller extends MIKROBASEController {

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
    * constructor: set default values for abstract controller fields
    */
    public ATA663211Controller() {
        setInfoDescriptionText("ATA663211 click carries a Microchip LIN transceiver IC designed to handle low-speed data communication in vehicles and in industrial applications with electrically harsh environments. The LIN connection is established by attaching wires to the onboard screw terminals.");
        setInfoPageLink("https://www.mikroe.com/ata663211-click");
        // getResourceAsStream looks the image up next to this class and yields null if it is not
        // there.
        setInfoBoardImageStream(ATA663211Controller.class.getResourceAsStream("clickATA663211.png"));
        setExampleDescription("This is a basic example of how to use the ATA663211 click as the selected LIN node type.");

    }

    /**
    * add custom keys for subscriptions and assign an observer to the subscriber.
    */
    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
       
        linModuleSubscriber.createCustomKeys();

        // From here on each change of the selected publisher reaches PublisherObserver, which
        // makes that module the LIN submodule.
        linModuleSubscriber.registerPublisherObserver(new PublisherObserver(linModuleSubscriber));
        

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
        
        
         
    }

    /**
    * overridden from superclass.
    */
    @Override
    protected void reloaded() {
        super.reloaded();
        
        
    }

    /**
    * overridden from superclass. Deselects the LIN module.
    */
    @Override
    protected void unload() {
        super.unload();
        
        
        // Releases the LIN submodule picked by PublisherObserver once the base class has unloaded.
        linSubModuleHandler.deselectModule();

       
    }


    /**
    * overridden from superclass. 
    */
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        ATA663211Generator generator = new ATA663211Generator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        
        // The header is chosen by a case-insensitive substring test on the library name; a library
        // named "LIN Master" gives lin_master.h, while any name without "master" falls back to
        // lin_slave.h.
        String linModeHeader = null;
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
        // Starts from the base class notifications and appends the LIN warnings to that same list.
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
