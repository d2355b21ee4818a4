/*
 * Sets up the EMG board's controller. The constructor switches on the analog output and fills the
 * info panel, the lifecycle and validation hooks only pass through to the base class, and
 * getGeneratableItems builds a fresh EMGGenerator from the module and its properties. The
 * generator's files come first in the returned list, followed by the base class's items.
 */
package com.microchip.mikrobus.EMG;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class EMGController extends MIKROBASEController
{
    public EMGController()
    {
        super();
        // ANOUT is the only interface key this constructor adds, and it is set true in both the
        // configuration map and the capabilities map.
        ClickConfiguration.put("ANOUT", true);
        ClickCapabilities.put("ANOUT", true);            
      
        this.setInfoDescriptionText("EMG click measures the electrical activity produced by the skeletal muscles. It carries MCP609 operational amplifier and MAX6106 micropower voltage reference.\n"
                                         + "EMG click is designed to run on a 5V power supply. The click board™ has an analog output (AN pin).");
        this.setInfoPageLink("https://www.mikroe.com/emg-click");
        this.setInfoBoardImageStream(EMGController.class.getResourceAsStream("clickEMG.jpg"));
        this.setExampleDescription("This example demonstrates how to set up the EMG Click.");
    }

    @Override
    protected void createCustomKeys()
    {
        super.createCustomKeys();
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
    protected void reload()
    {
        super.reload();
    }
    
    @Override
    protected void unload()
    {
        super.unload();
    }
    
    @Override
    public Collection<IGeneratable> getGeneratableItems()
    {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        // A new generator per call means no file list or property set carries over between
        // generations. The module must be set before getItems runs, because getItems reads the
        // controller through it.
        EMGGenerator generator = new EMGGenerator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        listOfItemsToGenerate.addAll(generator.getItems());

        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction)
    {
        List<ANotification> statusList = super.validate(transaction);
        return statusList;
    }
}
