/*
 * Registers the EXPAND click under the Interface subcategory and names its controller and viewer
 * classes.
 */
package com.microchip.mikrobus.expand;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "EXPAND.png")
public class EXPAND extends MIKROBASE
{

    public EXPAND()
    {
        group = "Mikro-E Clicks";
        subCategory = "Interface";
        controllerClass = com.microchip.mikrobus.expand.EXPANDController.class;
        viewerClass = com.microchip.mikrobus.expand.EXPANDViewer.class;
    }
    @Override
    public String getName() {
        return "EXPAND";
    }
    @Override
    public boolean supports(DeviceDescription device) {
        return super.supports( device );
    }
    /**
     * Support level is fixed at 10, with no check on the device.
     */
    @Override
    public int getSupportLevel() { return 10; }
}
