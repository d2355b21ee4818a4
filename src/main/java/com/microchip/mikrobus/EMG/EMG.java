/*
 * Registers the EMG board as a selectable module in the Sensors sub-category and names
 * EMGController and EMGViewer as its classes. The device check is left to the base class, and a
 * fixed support level of 10 is reported.
 */
package com.microchip.mikrobus.EMG;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "EMG.png")
public class EMG extends MIKROBASE
{
    public EMG()
    {
        this.group = "Mikro-E Clicks";
        this.subCategory = "Sensors";
        this.controllerClass = EMGController.class;
        this.viewerClass = EMGViewer.class;
    }

    @Override
    public String getName()
    {
        return "EMG";
    }
    
    @Override
    public boolean supports(DeviceDescription device)
    {
        return super.supports(device);
    }
    
    @Override
    public int getSupportLevel()
    {
        return 10;
    }
}
