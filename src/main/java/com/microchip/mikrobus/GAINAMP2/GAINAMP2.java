/*
 * Registers the GAINAMP2 board as a selectable module in the Audio and Voice sub-category and
 * names GAINAMP2Controller and GAINAMP2Viewer as its classes. Support is decided by the base
 * check, and a fixed level of 10 is reported.
 */
package com.microchip.mikrobus.GAINAMP2;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "GAINAMP2.png")
public class GAINAMP2 extends MIKROBASE
{
    public GAINAMP2()
    {
        this.group = "Mikro-E Clicks";
        this.subCategory = "Audio and Voice";
        this.controllerClass = GAINAMP2Controller.class;
        this.viewerClass = GAINAMP2Viewer.class;
    }

    @Override
    public String getName()
    {
        return "GAINAMP2";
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
