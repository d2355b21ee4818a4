/*
 * Lists the files generated for the pressure click: the base generator's items, a header and
 * source pair from the DiffPressure templates, and an example pair added only when the controller
 * says example code must be generated. The module must be set before getItems runs, because it
 * reads the module's controller.
 */
package com.microchip.mikrobus.diffPressure;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class DiffPressureGenerator extends MIKROBASEGenerator
{

  @Override
  public Collection<IGeneratable> getItems() {
    List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
    listOfFilesToGenerate.addAll(super.getItems());

    listOfFilesToGenerate.add(
      new BaseGenerator.BaseGenerationFile(this,   "DiffPressure.h.ftl",  "",               "DiffPressure.h"));

    listOfFilesToGenerate.add(
      new BaseGenerator.BaseGenerationFile(this,   "DiffPressure.c.ftl",  "",               "DiffPressure.c"));

    // The controller is cast only to MIKROBASEController, so any controller of that base type
    // satisfies this check.
    if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {

        listOfFilesToGenerate.add(
            new BaseGenerator.BaseGenerationFile(this,   "DiffPressure_example.h.ftl", "", "DiffPressure_example.h"));

        listOfFilesToGenerate.add(
            new BaseGenerator.BaseGenerationFile(this,   "DiffPressure_example.c.ftl", "", "DiffPressure_example.c"));
    }

    return listOfFilesToGenerate;
  }

  /**
   * Only delegates; no model values of its own are added.
   */
  @Override
  protected void addModel(Map<String, Object> properties)
  {
    super.addModel(properties);
  }

}
