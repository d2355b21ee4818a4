/*
 * Holds the configuration logic for the MCP2542 CAN FD transceiver click, tied to a CAN interface
 * publisher. A ModuleSubscriber on "CAN/Interface" feeds the selected publisher module, through
 * the inner observer, into a SubModuleHandler that is deselected on unload. Validation adds
 * exactly one notification every time: a warning to configure the ECAN module when the publisher
 * is loaded, and otherwise a severe notice that the device is unsupported. Generation merges the
 * generator's items with the base controller's items, and the controller adds no include files or
 * initializers.
 */
package com.microchip.mikrobus.MCP2542;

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

public class MCP2542Controller extends MIKROBASEController
{
    /**
     * Its selected publisher decides which validation notice is raised and which module the
     * handler selects.
     */
    private final ModuleSubscriber canModuleSubscriber;
    /**
     * Selected by PublisherObserver on each change and deselected in unload().
     */
    private final SubModuleHandler canSubModuleHandler;
    /**
     * The Constructor of the Module background logic
     */
    public MCP2542Controller()
    {
        canModuleSubscriber = new ModuleSubscriber(this, "CAN/Interface");
        canSubModuleHandler = new SubModuleHandler(this);
        // The embedded line breaks and trailing spaces stay in the description text as written.
        setInfoDescriptionText("MCP2542 click is a mikroBUS add-on board with a   \n" +
                "Microchip CAN FD Transceiver with Wake-Up Pattern. The   \n" +
                "physical layer is compliant with CAN 2.0 and CAN with    \n" +
                "Flexible Data Rate (CAN FD).");
        setInfoPageLink("https://shop.mikroe.com/click/interface/mcp2542");
        setInfoBoardImageStream(MCP2542Controller.class.getResourceAsStream("clickMCP2542.png"));
    }

    /**
     * Creates custom keys
     */
    @Override
    protected void createCustomKeys()
    {
        super.createCustomKeys();
        
        // The subscriber's keys are created after the base keys, and the observer is registered
        // last.
        canModuleSubscriber.createCustomKeys();
        
        canModuleSubscriber.registerPublisherObserver(new PublisherObserver(canModuleSubscriber));
    }

    public ModuleSubscriber getCanModuleSubscriber() {
        return canModuleSubscriber;
    }
    
    @Override
    protected void load()
    {
        super.load();
    }

    @Override
    protected void reloaded() {
        super.reloaded();
    }

    @Override
    protected void unload() {
        super.unload();
        
        // Releases the CAN module that the observer selected, after the base unload.
        canSubModuleHandler.deselectModule();
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems()
    {
        // No extra item is added here; the generator's list comes first, then the base
        // controller's items.
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        MCP2542Generator generator = new MCP2542Generator();
        generator.setModule(getModule());

        generator.addItems(super.getProperties());
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        // A new empty map on each call, so no include files come from this click.
        Map<String, Integer> includeFiles = new HashMap<>();
        return includeFiles;
    }

    @Override
     public Map<String, Integer> getInitializers() {
        // Likewise empty, so this click registers no initializers.
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);
        
        ModuleSubscriber moduleSubscriber = getCanModuleSubscriber();
        // A loaded publisher yields a WARNING to configure the ECAN module; otherwise a SEVERE
        // notice asks for an 8-bit device with on-chip ECAN.
        if(moduleSubscriber.isPublisherLoaded())
        {
            ANotification moduleAlert = new NotificationAlert(this, "Configure ECAN Module." );        
            moduleAlert.propertyType().setValue("WARNING");
            statusList.add(moduleAlert);
        }
        else
        {
            ANotification moduleAlert = new NotificationAlert(this, "This module does not support the selected device. Please select an 8-bit device with on-chip ECAN.");        
            moduleAlert.propertyType().setValue("SEVERE");
            statusList.add(moduleAlert);
        }
        
        return statusList;
    }
    
//    INTERNAL LOGIC
    
    @Override
    protected void moduleLoaded(IModuleController controller)
    {
        super.moduleLoaded(controller);
    }

    @Override
    protected void moduleUnloaded(IModuleController controller)
    {
        super.moduleUnloaded(controller);
    }
    
//    OBSERVERS
    
    private class PublisherObserver extends Observer<IModule>
    {
        /**
         * The subscriber whose selected publisher module is read on every change.
         */
        ModuleSubscriber moduleSubscriber;
        
        public PublisherObserver(ModuleSubscriber moduleSubscriber ) {
            this.moduleSubscriber = moduleSubscriber;
        }

        /**
         * After the base handling, passes the currently selected publisher module to the CAN
         * sub-module handler.
         */
        @Override
        public void onChanged(Observable<IModule> object , IModule data) {
            super.onChanged(object, data);
            canSubModuleHandler.selectModule(moduleSubscriber.getSelectedPublisherModule());
        }
    }
}
