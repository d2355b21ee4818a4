package com.microchip.mikrobus.ADC;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

/**
 * This class defines the information, controller and viewer for the click
 *
 */
@MCCIconPath(
   resourcePath="ADC.png"
)
public class ADC extends MIKROBASE 
{
   /**
    * Registers the click under a fixed group and sub-category, and ties it to its own controller
    * and viewer classes. Both classes must stay in this package.
    */
   public ADC() 
   {
        // Set the click board grouping info in the "MIKROBUS" plugin
        this.group = "Mikro-E Clicks";
        this.subCategory = "Mixed-Signal";
        
        // Set the controller and viewer
        this.controllerClass = ADCController.class;
        this.viewerClass = ADCViewer.class;
   }

   @Override
   public String getName()
   {
      return "ADC";
   }
   
   @Override
   public boolean supports(DeviceDescription device) 
   {
      return super.supports(device);
   }
   
   /**
    * Fixed support level of 10, the same value ADC2 returns.
    */
   @Override
   public int getSupportLevel()
   { 
      return 10;   
   }
}
