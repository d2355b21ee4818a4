/*
 * Lists the files generated for the click. The base generator's items come first, then ten more,
 * all written to /SECURE4Drivers. Four come from .ftl templates: the app and provision header and
 * source. Six certificate-definition files use the same name for source and output. addModel only
 * passes through to the base class.
 */
package com.microchip.mikrobus.SECURE4;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;


public class SECURE4Generator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {

        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();

        //Add the MIKROBASE Items.
        listOfFilesToGenerate.addAll(super.getItems());

        //Add the specific file to be generated to the Module Folder.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                "SECURE4_app.h.ftl",
                "/SECURE4Drivers",
                "SECURE4_app.h"));

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                "SECURE4_app.c.ftl",
                "/SECURE4Drivers",
                "SECURE4_app.c"));

        // Provisioning header and source, also produced from templates.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                "provision.h.ftl",
                "/SECURE4Drivers",
                "provision.h"));

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                "provision.c.ftl",
                "/SECURE4Drivers",
                "provision.c"));

        // Certificate definitions for the device and the signer; each source name equals its
        // output name.
        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                "cert_def_0_device.h",
                "/SECURE4Drivers",
                "cert_def_0_device.h"));

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                "cert_def_0_device.c",
                "/SECURE4Drivers",
                "cert_def_0_device.c"));

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                "cert_def_2_device.h",
                "/SECURE4Drivers",
                "cert_def_2_device.h"));

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                "cert_def_2_device.c",
                "/SECURE4Drivers",
                "cert_def_2_device.c"));

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                "cert_def_1_signer.h",
                "/SECURE4Drivers",
                "cert_def_1_signer.h"));

        listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this,
                "cert_def_1_signer.c",
                "/SECURE4Drivers",
                "cert_def_1_signer.c"));

        return listOfFilesToGenerate;


    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
    }
}
