/*
 * Decides which C files are produced for the click and feeds values to the templates. getItems
 * starts from the base generator's files and adds a header and source pair for each enabled NEMA
 * switch among GGA, GSA, GSV and RMC. When an example is requested it also adds the example,
 * software UART, string utility and VT100 pairs, and it adds the shared driver pair when at least
 * one of the four sentences is on. addModel copies those four switches and GPS_CLICK_NAME into the
 * template properties.
 */
package com.microchip.mikrobus.GPS.GPSNano;

import com.microchip.mcc.core.generation.BaseGenerator;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.CustomTokenManager;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.MIKROBASEGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Nano GPS Click Generates the Library and Example code
 */
public class GPSNanoGenerator extends MIKROBASEGenerator {

    @Override
    public Collection<IGeneratable> getItems() {
        List<IGeneratable> listOfFilesToGenerate = new ArrayList<>();
        // The cast through Object lets the compiler accept the conversion. At run time it still
        // throws ClassCastException if the token manager is not a CustomTokenManager.
        CustomTokenManager tm = (CustomTokenManager) (Object) module.getController().getTokenManager();

        listOfFilesToGenerate.addAll(super.getItems());

        // Writing "enabled".equals(...) makes a null value count as disabled instead of throwing.
        if ("enabled".equals(tm.getValueForCustomKeyByName("NEMA_GPGGA"))) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "/com/microchip/mikrobus/GPS/templates/GGA_Sentence.h.ftl", "", "GGA_Sentence.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "/com/microchip/mikrobus/GPS/templates/GGA_Sentence.c.ftl", "", "GGA_Sentence.c"));
        }

        if ("enabled".equals(tm.getValueForCustomKeyByName("NEMA_GPGSA"))) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "/com/microchip/mikrobus/GPS/templates/GSA_Sentence.h.ftl", "", "GSA_Sentence.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "/com/microchip/mikrobus/GPS/templates/GSA_Sentence.c.ftl", "", "GSA_Sentence.c"));
        }

        if ("enabled".equals(tm.getValueForCustomKeyByName("NEMA_GPGSV"))) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "/com/microchip/mikrobus/GPS/templates/GSV_Sentence.h.ftl", "", "GSV_Sentence.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "/com/microchip/mikrobus/GPS/templates/GSV_Sentence.c.ftl", "", "GSV_Sentence.c"));
        }

        if ("enabled".equals(tm.getValueForCustomKeyByName("NEMA_GPRMC"))) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "/com/microchip/mikrobus/GPS/templates/RMC_Sentence.h.ftl", "", "RMC_Sentence.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "/com/microchip/mikrobus/GPS/templates/RMC_Sentence.c.ftl", "", "RMC_Sentence.c"));
        }

        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            // The example pair is rendered from the generic EXAMPLE_GPS templates but named
            // EXAMPLE_NanoGPS, the header listed in the controller's getIncludeFiles.
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "/com/microchip/mikrobus/GPS/templates/EXAMPLE_GPS.h.ftl", "", "EXAMPLE_NanoGPS.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "/com/microchip/mikrobus/GPS/templates/EXAMPLE_GPS.c.ftl", "", "EXAMPLE_NanoGPS.c"));

            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "/com/microchip/mikrobus/GPS/templates/SOFTWARE_Uart.h.ftl", "", "SOFTWARE_Uart.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "/com/microchip/mikrobus/GPS/templates/SOFTWARE_Uart.c.ftl", "", "SOFTWARE_Uart.c"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "/com/microchip/mikrobus/GPS/templates/UTILITY_MyString.h.ftl", "", "UTILITY_MyString.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "/com/microchip/mikrobus/GPS/templates/UTILITY_MyString.c.ftl", "", "UTILITY_MyString.c"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "/com/microchip/mikrobus/GPS/templates/VT100.h.ftl", "", "VT100.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "/com/microchip/mikrobus/GPS/templates/VT100.c.ftl", "", "VT100.c"));

        }

        // The driver pair is emitted once if any of the four switches is enabled. With only RMC
        // enabled, the list gets RMC_Sentence.h/.c plus NANOGPS_driver.h/.c; with all four
        // disabled, no driver files are added.
        if (("enabled".equals(tm.getValueForCustomKeyByName("NEMA_GPGGA")))
                || ("enabled".equals(tm.getValueForCustomKeyByName("NEMA_GPGSA")))
                || ("enabled".equals(tm.getValueForCustomKeyByName("NEMA_GPGSV")))
                || ("enabled".equals(tm.getValueForCustomKeyByName("NEMA_GPRMC")))) {
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "/com/microchip/mikrobus/GPS/templates/GPS_driver.h.ftl", "", "NANOGPS_driver.h"));
            listOfFilesToGenerate.add(new BaseGenerator.BaseGenerationFile(this, "/com/microchip/mikrobus/GPS/templates/GPS_driver.c.ftl", "", "NANOGPS_driver.c"));

        }
        return listOfFilesToGenerate;
    }

    @Override
    protected void addModel(Map<String, Object> properties) {
        super.addModel(properties);
        CustomTokenManager tm = (CustomTokenManager) (Object) module.getController().getTokenManager();
        // Only these five keys reach the model; the GLL, TXT and VTG switches are not copied.
        for (String key : new String[] {"NEMA_GPGGA", "NEMA_GPGSA", "NEMA_GPGSV", "NEMA_GPRMC", "GPS_CLICK_NAME"}) properties.put(key, tm.getValueForCustomKeyByName(key));
    }
}
