/*
 * Collects the files to produce from the click's .ftl templates: the base generator's items come
 * first, then LineFollower.h and LineFollower.c, then the example header and source only when the
 * controller's example flag is set. LineFollowerController creates this generator, sets its module
 * and pin settings, then calls getItems, so the module must be set before getItems reads it.
 */
package com.microchip.mikrobus.LineFollower;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class LineFollowerGenerator extends MIKROBASEGenerator
{
	/*
	 * Lists the files generated from the .ftl templates; the example files are only added
	 * when the example is to be generated.
	 */

    @Override
    public Collection<IGeneratable> getItems()
    {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<IGeneratable>();

        listOfFilesToGenerate.addAll(super.getItems());

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LineFollower.h.ftl", "", "LineFollower.h"));
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "LineFollower.c.ftl", "", "LineFollower.c"));

        // The same flag adds LineFollower_example.h to the controller's include list, which keeps
        // the generated files and the includes in step.
        if(((LineFollowerController) module.getController()).getMustGenerateExample())
        {
            listOfFilesToGenerate.add(new BaseGenerationFile(this, "LineFollower_example.h.ftl", "", "LineFollower_example.h"));
            listOfFilesToGenerate.add(new BaseGenerationFile(this, "LineFollower_example.c.ftl", "", "LineFollower_example.c"));
        }

        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties)
    {
    	super.addModel(properties);
    }
}
