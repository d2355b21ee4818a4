package com.microchip.mikrobus.stepper2;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

/**
 * This class is used to describe the complete Module. It
 * provides the information on the controller, the viewer and some basic information.
 */
@MCCIconPath(resourcePath = "stepper2.png") // The MCCIconPath specifies the path of the icon resources.
public class stepper2 extends MIKROBASE {

    /**
     * The controller and viewer classes named here are the ones this module uses. The group and
     * sub-category strings decide where it is listed.
     */
    public stepper2() {
        this.group = "Mikro-E Clicks";
        this.subCategory = "Motor Control";
        this.controllerClass = stepper2Controller.class;
        this.viewerClass = stepper2Viewer.class;
    }

    @Override
    public String getName() {
        return "Stepper 2";
    }

    @Override
    public boolean supports(DeviceDescription dev) {
        return super.supports(dev);
    }

    @Override
    public int getSupportLevel() {
        return 10;
    }
    
}
