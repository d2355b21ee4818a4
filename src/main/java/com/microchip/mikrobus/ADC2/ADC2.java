package com.microchip.mikrobus.ADC2;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

/**
 * This class defines the information, controller and viewer for the click
 *
 */
@MCCIconPath(
   resourcePath="ADC2.png"
)
public class ADC2 extends MIKROBASE 
{
   /**
    * Registers the ADC2 click under the same group and sub-category as ADC, with its own
    * controller and viewer.
    */
   public ADC2() 
   {
        // Set the click board grouping info in the "MIKROBUS" plugin
        this.group = "Mikro-E Clicks";
        this.subCategory = "Mixed-Signal";
        
        // Set the controller and viewer
        this.controllerClass = ADC2Controller.class;
        this.viewerClass = ADC2Viewer.class;
   }

   @Override
   public String getName()
   {
      return "ADC2";
   }
   
   @Override
   public boolean supports(DeviceDescription device) 
   {
      return super.supports(device);
   }
   
   /**
    * Fixed support level of 10, matching ADC.
    */
   @Override
   public int getSupportLevel()
   { 
      return 10;   
   }
}
