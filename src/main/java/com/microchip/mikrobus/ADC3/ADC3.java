/*
 * Registers the ADC3 click as a module; the constructor places it in the click list's group and
 * sub-category and names the controller and viewer classes that drive it.
 */
package com.microchip.mikrobus.ADC3;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath = "ADC3.png")
public class ADC3 extends MIKROBASE{
    
    public ADC3() {
        this.group = "Mikro-E Clicks";
        this.subCategory = "Mixed-Signal";

        this.controllerClass = ADC3Controller.class;
        this.viewerClass = ADC3Viewer.class;
    }

    @Override
    public String getName() {
		return "ADC3";
	}

    /**
     * Device support is decided entirely by the base class check.
     */
    @Override
    public boolean supports(DeviceDescription aDevice) {
		return super.supports(aDevice);
    }
    
}
