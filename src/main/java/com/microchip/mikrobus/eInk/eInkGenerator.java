/*
 * Lists the files generated for the display click: the base items, the driver header and source
 * rendered from the eInk_app templates into eInkDrivers as eInk.h and eInk.c, and an example pair
 * only when the controller asks for example code.
 */
package com.microchip.mikrobus.eInk;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class eInkGenerator extends MIKROBASEGenerator
{

  @Override
  public Collection<IGeneratable> getItems() {
    List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
    listOfFilesToGenerate.addAll(super.getItems());

    listOfFilesToGenerate.add(
      new BaseGenerator.BaseGenerationFile(this,   "eInk_app.h.ftl",    "/eInkDrivers",    "eInk.h"));
    listOfFilesToGenerate.add(
      new BaseGenerator.BaseGenerationFile(this,   "eInk_app.c.ftl",    "/eInkDrivers",    "eInk.c"));

    // The controller is cast to eInkController, so this generator needs a module whose controller
    // has that type, and setModule must be called before getItems.
    if (((eInkController) module.getController()).getMustGenerateExample()) {
        listOfFilesToGenerate.add(
        new BaseGenerator.BaseGenerationFile(this,      "eInk_example.h.ftl",    "",    "eInk_example.h"));
        listOfFilesToGenerate.add(
        new BaseGenerator.BaseGenerationFile(this,      "eInk_example.c.ftl",    "",    "eInk_example.c"));
    }

    return listOfFilesToGenerate;
  }

  @Override
  protected void addModel(Map<String, Object> properties)
  {
    super.addModel(properties);
  }

}
