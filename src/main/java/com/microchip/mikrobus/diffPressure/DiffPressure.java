/*
 * Registers the differential pressure click as a module: the constructor fills inherited fields
 * that file it under the Sensors subcategory and name its controller and viewer classes, and the
 * overrides give its name, a support level of 10 and the base class's device check.
 */
package com.microchip.mikrobus.diffPressure;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.MCCIconPath;
import com.microchip.mikrobus.MIKROBASE;

@MCCIconPath(resourcePath="DiffPressure.png")
public class DiffPressure extends MIKROBASE
{

  public DiffPressure() {
    this.group = "Mikro-E Clicks";
    this.subCategory = "Sensors";
    this.controllerClass = DiffPressureController.class;
    this.viewerClass = DiffPressureViewer.class;
  }

  @Override
  public String getName() {
    return "DiffPressure";
  }

  @Override
  public boolean supports(DeviceDescription device) {
    return super.supports(device);
  }

  @Override
  public int getSupportLevel() {
    return 10;
  }

}
