/*
 * Registers the OLED C click module under the display sub-category and names the controller and
 * viewer classes it uses; device support is left to MIKROBASE and the support level is fixed.
 */
package com.microchip.mikrobus.oledC;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "oledC.png")
public class oledC extends MIKROBASE
{
    public oledC()
    {
        group = "Mikro-E Clicks";
        subCategory = "Display";
        controllerClass = oledCController.class;
        viewerClass = oledCViewer.class;
    }

    @Override
    public String getName()
    {
        return "oledC";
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
