/*
 * Configures the USB-I2C click as an I2C module and wires it to the module that publishes the I2C
 * slave interface. createCustomKeys registers an observer on that subscription. Whenever the
 * observer fires, it sends an "I2C Slave" mode request to the currently selected publisher. unload
 * withdraws that request after the base class unloads. getGeneratableItems builds a
 * USBI2CGenerator from this module and its properties, and puts that generator's files ahead of
 * the base class items.
 */
package com.microchip.mikrobus.USBI2C;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.configurationRequest.ConfigurableSubscriber;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mcc.core.util.observer.Observable;
import com.microchip.mcc.core.util.observer.Observer;
import com.microchip.mcc.mikroEClickLibrary.pubsubsupport.ModuleSubscriber;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.subscriberHelpers.I2CSlaveSubscriptionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class USBI2CController extends MIKROBASEController {

    protected ITokenKey USBI2CCustomKey;
    protected ITokenKey enableModule;
    
        /**
         * Tracks which module publishes on the "I2CSLAVE/interface" topic. Its selected publisher
         * is the target of the mode request sent from PublisherObserver.
         */
        private final ModuleSubscriber i2cSlaveModuleSubscriber =
        new ModuleSubscriber(this, "I2CSLAVE/interface");
        
   /**
    * Carries String-valued requests on the "I2C/mode/config" topic. PublisherObserver sets this
    * request and unload removes it.
    */
   private final ConfigurableSubscriber i2cModeRequest =
        new ConfigurableSubscriber(this, "I2C/mode/config", String.class);

    public USBI2CController() {
        
        // Uses the same "I2C" key that bind uses for the submodule topic and subscription helper.
        ClickCapabilities.put("I2C", true);
        ClickConfiguration.put("I2C", true);
        
        setInfoDescriptionText("USB I2C click carries an MCP2221 USB-to-UART/I2C converter. The chip supports full-speed USB (12 Mb/s), I2C with up to 400 kHz clock rates and UART baud rates between 300 and 115200.");
        setInfoPageLink("https://shop.clickboards.example/click/interface/usb-i2c");

        setInfoBoardImageStream(USBI2CController.class.getResourceAsStream("usb-i2c-large_default-12x.jpg"));

        setExampleDescription("This example shows a data transfer between the MCP2221 and the microcontroller via the USB-I2C click"
                + " and using the MCP2221 I2C/SMBus Terminal Utility."
                + "Download the MCP2221 I2C/SMBus Utility Terminal at http://downloads.vendor.example/DeviceDoc/MCP2221Terminal.zip. Additional set-up instructions can be found in USBI2C_example.h  ");
 
    }

    @Override
    protected void bind() {
        super.bind();

        // Runs after super.bind(), so these "I2C" entries are added on top of whatever the base
        // binding sets up.
        SubModuleConfigurationTopics.put("I2C", "CLICKSUBMODULE/i2cSlave");
        SubModuleSubscriberMap.put("I2C", new I2CSlaveSubscriptionHelper(this));
    }

    @Override
    protected void createCustomKeys() {
        
         super.createCustomKeys();
        
        // Keys are created before the observer is registered. After that, a change of selected
        // publisher re-issues the mode request.
        i2cSlaveModuleSubscriber.createCustomKeys();
        i2cSlaveModuleSubscriber.registerPublisherObserver(new PublisherObserver(i2cSlaveModuleSubscriber));
    }

    @Override
    protected void load() {
        super.load();
    }

    @Override
    protected void unload() {
        super.unload();
        
         // Removing the request after the base unload means the mode request made by the observer
         // does not outlive this module.
         i2cModeRequest.removeRequest();
    }

    @Override
    protected void reload() {
        super.reload();
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        // Order matters here: setModule must come before getItems, because
        // USBI2CGenerator.getItems reads the module's controller to decide about example files.
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        USBI2CGenerator generator = new USBI2CGenerator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    /**
     * Validate this module
     *
     * @param transaction list of items to validate
     * @return List of Notifications
     */
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction){
        // Adds no checks of its own, so the notifications are exactly those from the base
        // validation.
        List<ANotification>  statusList = super.validate(transaction);

        return statusList;
    }
    
     /**
     * Called when a module is unloaded
     *
     * @param controller - loaded module controller
     */
    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller);
    }
     
      /**
       * Each instance holds the subscriber it was registered on and reads that subscriber's
       * selected publisher when notified.
       */
      private class PublisherObserver extends Observer<IModule> {
        ModuleSubscriber moduleSubscriber;

        public PublisherObserver(ModuleSubscriber moduleSubscriber) {
            this.moduleSubscriber = moduleSubscriber;
        }

        @Override
        public void onChanged(Observable<IModule> object, IModule data) {
            super.onChanged(object, data);

            // Each notification sends a fresh request, using whichever publisher is selected at
            // that moment.
            i2cModeRequest.request(moduleSubscriber.getSelectedPublisher(), "I2C Slave");
        }
    }

}
