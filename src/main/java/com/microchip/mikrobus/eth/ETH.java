package com.microchip.mikrobus.eth;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.device.PeripheralModuleDescription;
import com.microchip.mcc.core.device.Property;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mikrobus.MIKROBASE;

/**
 * ETH click module. Its support level depends on the flash size of the project's device.
 */
@MCCIconPath(resourcePath = "ETH.png")
public class ETH extends MIKROBASE
{

    public ETH()
    {
        group = "Mikro-E Clicks";
        subCategory = "Interface";
        controllerClass = com.microchip.mikrobus.eth.ETHController.class;
        viewerClass = com.microchip.mikrobus.eth.ETHViewer.class;
    }
    @Override
    public String getName() {
        return "ETH";
    }
    @Override
    public boolean supports(DeviceDescription device) {
        return super.supports( device );
    }
    @Override
    public int getSupportLevel() {
		// ETH Click requires a device with 8K of program memory or more
        int support_level = 10;
        // The device comes from the current project, not from a parameter.
        DeviceDescription device = (DeviceDescription) ServiceFactory.getProjectService().getProject().getDevice().get();
        PeripheralModuleDescription pd = device.getModule("MEMORY");
        // this is the module we are interested in
        if (pd != null) {
            // iterate through the properties where name and values are stored
            for(Property p : pd.getProperties()) {
                // get the name
                String name = p.getName();
                // Only END_FLASH is checked. If it is missing, the level stays 10.
                if(name.equals("END_FLASH")) {
                    // get the value
                    String value = p.getValue();
                    // Integer.decode takes decimal or 0x-prefixed hex. "0x1FFF" gives 8191, which
                    // is below 8192, so support drops to 0. A malformed value throws
                    // NumberFormatException out of this method.
                    int memSize = Integer.decode(value);
                    if(memSize < 8192) { support_level = 0; }
                }
            }
        } else {
            // no MEMORY module, not supported
            support_level = 0;
        }
        // This is 10 when the memory check passes and 0 otherwise.
        return support_level;
    }
}
