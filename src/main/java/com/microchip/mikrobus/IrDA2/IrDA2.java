package com.microchip.mikrobus.IrDA2;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

/**
 * The library icon is loaded as a resource named IrDA2.png.
 */
@MCCIconPath(resourcePath = "IrDA2.png")
public class IrDA2 extends MIKROBASE
{
    /**
     * Places the module in the library group and names its controller and viewer classes.
     */
    public IrDA2()
    {
        group = "Mikro-E Clicks";
        subCategory = "Wireless Connectivity";     
        controllerClass = IrDA2Controller.class;
        viewerClass = IrDA2Viewer.class;
    }

    /**
     * the name of the Module visible in the library
     */
    @Override
    public String getName()
    {
        return "IrDA2";
    }

    /**
     * Verify if the selected device is supported by your module
     *
     * @param device the selected device description
     * @return true if the selected device is supported, false otherwise
     */
    @Override
    public boolean supports(DeviceDescription device) {
        boolean ret = super.supports(device);
        return ret;
    }

    /**
     * Support level of this module for the selected device
     */
    @Override
    public int getSupportLevel() {
        // Every device that passes supports() gets this same fixed level of 10.
        return 10;
    }
}
