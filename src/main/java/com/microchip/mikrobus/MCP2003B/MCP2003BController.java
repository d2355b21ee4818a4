/*
 * Holds the configuration logic for the MCP2003B click, tied to a LIN interface publisher. A
 * ModuleSubscriber on the "LIN/linInterface" topic holds the chosen LIN module. Whenever that
 * choice changes, the inner observer passes the selected publisher module to a SubModuleHandler,
 * which is deselected again on unload. Validation adds a warning when no compatible publisher is
 * selected or when the chosen one is not loaded. Code generation picks a master or slave LIN
 * driver header from the publisher's library name. The viewer reaches the subscriber through its
 * getter to bind the node-type selector.
 */
package com.microchip.mikrobus.MCP2003B;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.IPublisher;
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

public class MCP2003BController extends MIKROBASEController // NO_UCD (use private)
{
    /**
     * Its selected publisher drives validation, the choice of generated header and the sub-module
     * selection.
     */
    private final ModuleSubscriber linModuleSubscriber;
    /**
     * Selected by PublisherObserver on each change and deselected in unload().
     */
    private final SubModuleHandler linSubModuleHandler;

    public MCP2003BController()
    {
        linModuleSubscriber = new ModuleSubscriber(this, "LIN/linInterface");
        linSubModuleHandler = new SubModuleHandler(this);

        setInfoDescriptionText("MCP2003B click is a physical interface to "
        + "automotive and industrial LIN systems, in accordance to the LIN Bus "
        + "Specifications Revision 2.2, SAE J2602 and ISO 17987.");
        setInfoPageLink("https://shop.mikroe.com/click/interface/mcp2003b");
        setInfoBoardImageStream(MCP2003BController.class.getResourceAsStream("clickMCP2003B.png"));
        setExampleDescription("This is a basic example of how to use the "
        + "MCP2003B click as the selected LIN node type.");

    }

    @Override
    protected void createCustomKeys()
    {
        // Base keys are created first, then the subscriber's keys, and only after that is the
        // observer registered on the subscriber.
        super.createCustomKeys(); 

        linModuleSubscriber.createCustomKeys();
        
        linModuleSubscriber.registerPublisherObserver(new PublisherObserver(linModuleSubscriber));
    }

    /**
     * Gets MCP2003B module subscribers
     *
     * @return LIN node type module
     */
    public ModuleSubscriber getLinModuleSubscriber()
    {
        return linModuleSubscriber;
    }

    @Override
    protected void load()
    {
        super.load();
    }

    @Override
    protected void reloaded()
    {
        super.reloaded();
    }

    @Override
    protected void unload()
    {
        super.unload();
        
        // Releases the LIN module that the observer selected, after the base unload has run.
        linSubModuleHandler.deselectModule();
    }

    @Override
    public Collection<com.microchip.mcc.core.generation.IGeneratable> getGeneratableItems()
    {
        // Generator items built from this module's properties come first in the list, followed by
        // the base controller's items.
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        MCP2003BGenerator generator = new MCP2003BGenerator();
        generator.setModule(getModule());

        generator.addItems(super.getProperties());
        String linModeHeader =  null;
        // This is a substring test on the lower-cased library name. For example, "LIN Master"
        // selects lin_master.h, and any name without "master" selects lin_slave.h.
        if(linModuleSubscriber.getPublisherLibrary().toLowerCase().contains("master"))
            linModeHeader = "LINDrivers/lin_master.h";
        else
            linModeHeader = "LINDrivers/lin_slave.h";
        // The chosen include path is handed to the generator under the key "linHeader".
        generator.addItem("linHeader", linModeHeader);
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles()
    {
        // A new empty map is built on each call, so this click adds no include files of its own.
        Map<String, Integer> includeFiles = new HashMap<>();
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers()
    {
        // As with includes, an empty map means this click contributes no initializers.
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {

        // Starts from the base notifications and appends at most one LIN warning.
        List<ANotification> statusList = super.validate(transaction);

        String currentSelectedLinModule = null;
        String currentSelectedLinLibrary = null;
        
        // The name and library are read only when a publisher is selected; otherwise both stay
        // null and the first branch below fires.
        if (linModuleSubscriber.getSelectedTopicPublisher().get() != null)
        {
            currentSelectedLinModule = ((IPublisher) linModuleSubscriber.getSelectedTopicPublisher().get()).toString();
            currentSelectedLinLibrary = linModuleSubscriber.getPublisherLibrary();
        }

        // The placeholder entry is compared case-insensitively, so selecting it is treated the
        // same as having no selection.
        if (currentSelectedLinModule == null || 
                currentSelectedLinModule.equalsIgnoreCase("No Compatible Publisher Available")) {
            ANotification timerAlert = new NotificationAlert(this, "No Compatible LIN Module Found");
            timerAlert.propertyType().setValue("WARNING");
            statusList.add(timerAlert);
        }
        else if (!linModuleSubscriber.isPublisherLoaded()) {
            // For example, a publisher shown as "LIN" with library "LIN Master" yields "Configure
            // LIN (LIN Master) for " followed by the module's name.
            ANotification timerAlert = new NotificationAlert(this, "Configure " + currentSelectedLinModule + " ("+ currentSelectedLinLibrary + ") for " + getModule().getName() + ".");
            timerAlert.propertyType().setValue("WARNING");
            statusList.add(timerAlert);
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
    
    private class PublisherObserver extends Observer<IModule> {

        /**
         * The subscriber whose selected publisher module is read on every change.
         */
        ModuleSubscriber moduleSubscriber;

        public PublisherObserver(ModuleSubscriber moduleSubscriber) {
            this.moduleSubscriber = moduleSubscriber;
        }

        /**
         * After the base handling, passes the subscriber's currently selected publisher module to
         * the LIN sub-module handler.
         */
        @Override
        public void onChanged(Observable<IModule> object, IModule data) {
            super.onChanged(object, data);
            linSubModuleHandler.selectModule(moduleSubscriber.getSelectedPublisherModule());
        }
    }
}
