/*
 * Registers the BEE click: the constructor sets its group and subcategory and links the controller
 * and viewer classes, while the overrides give its name, leave device support to the base class
 * and report a fixed support level.
 */
package com.microchip.mikrobus.BEE;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "BEE.png")
public class BEE extends MIKROBASE
{   
    public BEE()
    {
        super();
        group = "Mikro-E Clicks";
        subCategory = "Wireless Connectivity";
        controllerClass = BEEController.class;
        viewerClass = BEEViewer.class;
    }
    
    @Override
    public String getName()
    {
        return "BEE";
    }
    
    @Override
    public boolean supports (DeviceDescription device)
    {
        // Adds no check of its own, so any device the base class accepts is accepted.
        return (super.supports(device));
    }
    
    @Override
    public int getSupportLevel()
    {
        return 10;
    }
}
