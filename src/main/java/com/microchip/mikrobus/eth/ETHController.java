/*
 * Configures the ETH click module by subscribing to a TCP/IP Lite interface topic and following
 * which publisher module is selected there. createCustomKeys creates the subscriber's keys and
 * then registers an observer. On each change, that observer passes the selected publisher module
 * to a sub-module handler, and unload undoes that configuration and selection. getGeneratableItems
 * collects files from a fresh ETHGenerator and then from the base class, while the include and
 * initializer maps stay empty. validate adds a warning or a uses-notice depending on the TCP/IP
 * selection, plus a hint when the example is to be generated.
 */
package com.microchip.mikrobus.eth;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.alert.NotificationUses;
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

public class ETHController extends MIKROBASEController
{
    /**
     * Subscriber bound to the TCP/IP Lite interface topic; its keys and observer are added only
     * later, in createCustomKeys.
     */
    private final ModuleSubscriber TCPIPLiteModuleSubscriber = new ModuleSubscriber( this, "TCPIPLite/TCPIPLiteInterface");
    
    public ETHController()
    {
        super();
        setInfoDescriptionText( "ETH Click is an accessory board in mikroBus\u2122 form factor. It features ENC28J60, a 28-pin, 10BASE-T stand alone Ethernet Controller with an on-board MAC & PHY, 8K Bytes of Buffer RAM and SPI serial interface. Chip supports programmable automatic retransmit on collision and automatic rejection of erroneous packets. Board contains standard RJ-45 connector, transmit, receive and power LEDs. On-board crystal oscillator ensures stable operation. Board is designed to use 3.3V power supply only." );
        setInfoPageLink( "https://shop.mikroe.com/click/interface/eth" );
        setInfoBoardImageStream( com.microchip.mikrobus.eth.ETHController.class.getResourceAsStream( "RS571_eth-click-front-scr.jpg" ) );
        setExampleDescription( "This example shows a basic way of writing to a UDP port" );
    }
    /**
     * Accessor that validate uses to read the current publisher selection.
     */
    public ModuleSubscriber getTCPIPLiteModuleSubscriber() { return TCPIPLiteModuleSubscriber; }
    
    /**
     * Keeps the sub-module handler's selection in step with the subscriber: each publisher change
     * reselects whatever module the subscriber now reports.
     */
    private class PublisherObserver extends Observer<IModule>
    {
        ModuleSubscriber moduleSubscriber;
        public PublisherObserver( ModuleSubscriber moduleSubscriber )
        {
            this.moduleSubscriber = moduleSubscriber;
        }
        @Override
        public void onChanged(Observable<IModule> object, IModule data)
        {
            super.onChanged(object, data);
            // The selection is read from the subscriber, not from the data argument, so the
            // handler gets the subscriber's current choice.
            TCPIPLiteSubModuleHandler.selectModule( moduleSubscriber.getSelectedPublisherModule() );
        }
    }
    @Override
    protected void createCustomKeys()
    {
        // Order matters here: base keys first, then the subscriber's keys, and only then the
        // observer that reacts to the subscriber's changes.
        super.createCustomKeys();
        TCPIPLiteModuleSubscriber.createCustomKeys();
        TCPIPLiteModuleSubscriber.registerPublisherObserver( new PublisherObserver( TCPIPLiteModuleSubscriber ) );
    }
    /**
     * load and reloaded only forward to the base class; the TCP/IP selection is driven by the
     * observer instead.
     */
    @Override
    protected void load()
    {
        super.load();
    }
    @Override
    protected void unload()
    {
        // After the base unload, the sub-module is unconfigured and then deselected, reversing
        // what the observer set up.
        super.unload();
        TCPIPLiteSubModuleHandler.unConfigureSubModule();
        TCPIPLiteSubModuleHandler.deselectModule();
    }
    @Override
    protected void reloaded()
    {
        super.reloaded();
    }
    /**
     * Handler for the chosen TCP/IP sub-module, set at instance initialization ahead of the
     * constructor body.
     */
    private final SubModuleHandler TCPIPLiteSubModuleHandler = new SubModuleHandler( this );
    @Override
    public Collection<IGeneratable> getGeneratableItems()
    {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        
        //add your ETHGenerator generator files here.
        ETHGenerator generator =  new ETHGenerator( );
        // A new generator is built on each call and given this module and the controller's
        // properties; its files are listed before the base class's items.
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
  
        return listOfItemsToGenerate;
    }
    @Override
    public Map<String, Integer> getIncludeFiles()
    {
        // No header includes or initializer functions are registered for this click, so both maps
        // are returned empty.
        Map<String, Integer> includeFiles = new HashMap<>();
        return includeFiles;
    }
    
    @Override
    public Map<String, Integer> getInitializers()
    {
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction)
    {
        // Notices are appended to the base class's list rather than replacing it.
        List<ANotification> statusList = super.validate(transaction);
        
        // name of the selected TCP/IP publisher
        String currentSelectedTCPIP = null;
        
        // if a TCP/IP publisher is selected, get its name
        if(getTCPIPLiteModuleSubscriber().getSelectedTopicPublisher().get() != null) {
            // The selected publisher's string form serves as its display name in the messages
            // below.
            currentSelectedTCPIP = getTCPIPLiteModuleSubscriber().getSelectedTopicPublisher().get().toString();	
        }

        // if there is a valid TCPIP . . .
        if(! ((currentSelectedTCPIP == null) || currentSelectedTCPIP.equalsIgnoreCase("No Compatible Publisher Available")))
        {
            // if board was not loaded by user selection, create warning
            if (! TCPIPLiteModuleSubscriber.isPublisherLoaded())
            {
                // err msg
                ANotification tcpipAlert = new NotificationAlert(this, "Configure " + currentSelectedTCPIP + " (" + getTCPIPLiteModuleSubscriber().getPublisherLibrary() +") for " + getModule().getName() + "." );
                // Reached when a real publisher is chosen but isPublisherLoaded is false; the
                // alert's type is raised to WARNING so the user configures it.
                tcpipAlert.propertyType().setValue("WARNING");
                statusList.add(tcpipAlert);            
            }
            else    // if board loaded, mention TCP/IP usage
            {
                // With the publisher loaded, only an informational notice naming it is added.
                statusList.add(new NotificationUses( this, getModule().getName() + " uses " + currentSelectedTCPIP + " to send UDP messages." ));
            }
            
        } else {
            // add tcpip null alert 
            ANotification TCPIPNullAlert = new NotificationAlert(this,"No Compatible TCP/IP Lite Module Found");
            // message alert type.
            TCPIPNullAlert.propertyType().setValue("WARNING");
            // Reached when the selection is null or shows the placeholder name; for example, a
            // null selection leaves currentSelectedTCPIP null and lands here.
            statusList.add(TCPIPNullAlert);
        } 
        
        
        // Independent of the TCP/IP state, requesting the example adds a HINT on wiring the
        // example's UDP receive callback into the port handler table by hand.
        if ( getMustGenerateExample() )
        {
            ANotification ethHint = new NotificationAlert(this,"In udpv4_port_handler_table.h, include Eth_example.h and add table"
                    + " entry to UDP_CallBackTable[] for Demo_UDP_Receive call back function. Entry will look like \"{65531, Demo_UDP_Receive},\"");
            ethHint.propertyType().setValue("HINT");
            statusList.add(ethHint);
        }
        
        return statusList;
    }
       
    /**
     * Returns the generate-example custom key's raw string value, read through the token manager
     * of the module's controller.
     */
    String getGenerateExampleSetting() { return ((MIKROBASEController)module.getController()).getTokenManager().getValueForCustomKeyByKey(generateExampleKey); }
    
    /**
     * Both module hooks only forward to the base class.
     */
    @Override
    protected void moduleLoaded( IModuleController controller)
    {
        super.moduleLoaded( controller);
    }
    @Override
    protected void moduleUnloaded( IModuleController controller)
    {
        super.moduleUnloaded(controller);
    }
}
