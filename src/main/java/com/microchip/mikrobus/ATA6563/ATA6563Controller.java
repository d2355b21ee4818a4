package com.microchip.mikrobus.ATA6563;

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
 * Controller for the ATA6563 CAN transceiver click. It subscribes to a CAN publisher on the
 * "CAN/Interface" topic. It keeps canSubModuleHandler pointed at whichever publisher module the
 * subscriber has selected.
 */
public class ATA6563Controller extends MIKROBASEController {
    
    private final ModuleSubscriber canModuleSubscriber;
    
    private final SubModuleHandler canSubModuleHandler;
    
    
    public ATA6563Controller() {
        // The subscriber and handler are created once here and reused for the controller's whole
        // lifetime.
        canModuleSubscriber = new ModuleSubscriber(this,"CAN/Interface");
        canSubModuleHandler = new SubModuleHandler(this);
        
        setInfoDescriptionText("ATA6563 click carries the ATA6563 high-speed CAN transceiver. The click is designed to run on a 5V power supply. Use the VIO SEL jumper for selecting the 3.3V or 5V logic level.\n\nThis click communicates with the target microcontroller over UART interface, with additional functionality provided by the AN pin on the mikroBUS\u2122 line.");
        setInfoPageLink("https://shop.mikroe.com/click/interface/ATA6563");
        setInfoBoardImageStream(ATA6563Controller.class.getResourceAsStream("clickATA6563.png"));
    }
    

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        
        canModuleSubscriber.createCustomKeys();
        // Without this observer, changing the selected CAN publisher would never reach
        // canSubModuleHandler.
        canModuleSubscriber.registerPublisherObserver(new PublisherObserver(canModuleSubscriber));
    }
    public ModuleSubscriber getCanModuleSubscriber(){
        return canModuleSubscriber;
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
    protected void unload() {
        super.unload();
        // Clears the module selected through the handler after the superclass has unloaded this
        // click.
        canSubModuleHandler.deselectModule();
    }

    /**
     * Order of the result: this click's generator items come first, then the superclass items.
     */
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
 
        // Collect the list of items to generate from this module
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        
        // Instantiate an ATA6563Generator to use to generate ATA6563 items for
        // this controller.
        ATA6563Generator generator = new ATA6563Generator();

        // Set the module for the ATA6563Generator to use for this object.
        generator.setModule(getModule());

        // Add the properties for this controller to the generator for use in
        // generation.
        generator.addItems(super.getProperties());
        
        // Add the items from the ATA6563Generator to the list of
        // items that will be generated for this module
        listOfItemsToGenerate.addAll(generator.getItems());
        
        // Add the items from the superclass
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        
        return listOfItemsToGenerate;
    }
    @Override
    public Map<String, Integer> getIncludeFiles() {
        // No include files for this click. The map is empty, never null.
        Map<String, Integer> includeFiles = new HashMap<>();
        return includeFiles;
    }

    /**
     *
     * @return A collection of initializers to be generated for this module
     */
    @Override
    public Map<String, Integer> getInitializers() {
        // No initializers for this click. The map is empty, never null.
        Map<String, Integer> initializers = new HashMap<>();

        return initializers;
    }

   @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);
        
        ModuleSubscriber moduleSubscriber = getCanModuleSubscriber();
        
        // Exactly one notification is always added here. If a CAN publisher is loaded, it is a
        // WARNING to configure ECAN. Otherwise it is a SEVERE notice that the device is
        // unsupported.
        if(moduleSubscriber.isPublisherLoaded()){
            ANotification moduleAlert = new NotificationAlert(this, "Configure ECAN Module.");

            moduleAlert.propertyType().setValue("WARNING");

            statusList.add(moduleAlert);
        }else{
            ANotification moduleAlert = new NotificationAlert(this, "This module does not support the selected device. Please select an 8-bit device with on-chip ECAN.");

            moduleAlert.propertyType().setValue("SEVERE");

            statusList.add(moduleAlert);
        }
     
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

    /**
     * Observes the publisher selection. On every change it hands the subscriber's currently
     * selected publisher module to canSubModuleHandler.
     */
    private class PublisherObserver extends Observer<IModule> {

        ModuleSubscriber moduleSubscriber;
        
        public PublisherObserver(ModuleSubscriber moduleSubscriber){
            this.moduleSubscriber = moduleSubscriber;
        }
                
                
        /**
         * The observable class has been changed.
         * Select the currently selected publisher module in the sub-module handler.
         *
         * @param object The observable object which generated this notification
         * @param data The observable data which is associated with the object's update
         */
        @Override
        public void onChanged(Observable<IModule> object,
                              IModule data) {

            super.onChanged(object, data);
            // Runs after the superclass handling, so the handler always follows the subscriber's
            // latest selection.
            canSubModuleHandler.selectModule(moduleSubscriber.getSelectedPublisherModule());
        }
    }
}
