package com.microchip.mikrobus.Hz2V;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

/**
 * The library icon is loaded as a resource named hz2v.png.
 */
@MCCIconPath(resourcePath = "hz2v.png")
public class hz2v extends MIKROBASE
{
    /**
     * Places the module in the library group and names the controller and viewer classes it is
     * built from.
     */
    public hz2v()
    {
        group = "Mikro-E Clicks";
        subCategory = "Mixed-Signal";      
        controllerClass = hz2vController.class;
        viewerClass = hz2vViewer.class;
    }


    /**
     * the name of the Module visible in the library
     */
    @Override
    public String getName()
    {
        // This display name differs from the class and package names.
        return "HztoV";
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
