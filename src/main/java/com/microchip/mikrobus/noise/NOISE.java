/*
 * Registers the noise click module: the constructor sets its catalogue group and sub-category and
 * names the controller and viewer classes it uses, device support is left to MIKROBASE, and the
 * support level is fixed.
 */
package com.microchip.mikrobus.noise;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "NOISE.png")
public class NOISE extends MIKROBASE
{
    public NOISE()
    {
        group = "Mikro-E Clicks";
        subCategory = "Audio and Voice";
        controllerClass = NOISEController.class;
        viewerClass = NOISEViewer.class;
    }

    @Override
    public String getName()
    {
        return "NOISE";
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
