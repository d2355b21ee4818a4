/*
 * Registers the counter click: the constructor fills the inherited group, subCategory,
 * controllerClass and viewerClass fields, and the overrides give the display name and a fixed
 * support level.
 */
package com.microchip.mikrobus.counter;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "counter.png")
public class counter extends MIKROBASE {

    public counter() {

        group = "Mikro-E Clicks";
        subCategory = "Human-Machine Interface";

        controllerClass = counterController.class;
        viewerClass = counterViewer.class;        
    }

    @Override
    public String getName() {
        return "Counter";
    }

    @Override
    public boolean supports(DeviceDescription device) {
        // Adds no device check of its own, so support depends only on the inherited
        // implementation.
        return super.supports(device);
     }
    
    @Override
    public int getSupportLevel() {
        return 10;
    }
}
