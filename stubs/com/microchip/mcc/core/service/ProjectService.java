/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.service;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.device.PeripheralModuleDescription;
import com.microchip.mcc.core.device.Property;
import com.microchip.mcc.core.project.Project;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/** Opens the project for a device this stand-in knows, and holds it. */
public class ProjectService {

    /**
     * This stub can open a project only for the four devices listed here and throws for any other
     * name; MCC itself covers many more devices.
     */
    private static final Map<String, String[]> DEVICES = new LinkedHashMap<>();

    static {
        // device: ports with their pin counts, the ports with interrupt-on-change, the end of flash
        DEVICES.put("PIC18F47K40", new String[] {"A8 B8 C8 D8 E3", "ABCE", "0x1FFFF"});
        DEVICES.put("PIC16F18446", new String[] {"A6 B4 C8", "ABC", "0x3FFF"});
        DEVICES.put("PIC16F1503", new String[] {"A6 C6", "AC", "0x7FF"});
        DEVICES.put("ATmega4809", new String[] {"A8 C8 D8 F7", "", "0xBFFF"});
    }

    private Project project;

    /** Opens a project for the named device. */
    public Project open(String deviceName) {
        String[] description = DEVICES.get(deviceName);
        if (description == null) {
            throw new IllegalArgumentException("Unknown device: " + deviceName + " (known: " + String.join(", ", DEVICES.keySet()) + ")");
        }
        Map<Character, Integer> ports = new LinkedHashMap<>();
        for (String port : description[0].split(" ")) {
            ports.put(port.charAt(0), Integer.parseInt(port.substring(1)));
        }
        HashSet<Character> iocPorts = new HashSet<>();
        for (char port : description[1].toCharArray()) {
            iocPorts.add(port);
        }
        PeripheralModuleDescription memory = new PeripheralModuleDescription("MEMORY",
                Collections.singletonList(new Property("END_FLASH", description[2])));
        ServiceFactory.getModuleService().clear();
        ServiceFactory.getLibraryService().clear();
        project = new Project(new DeviceDescription(deviceName, Arrays.asList(memory), ports), iocPorts);
        return project;
    }

    public Project getProject() {
        return project;
    }
}
