/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.device;

import java.util.List;
import java.util.Map;

/** The project's device: its name, its peripheral modules and its pins, port by port. */
public class DeviceDescription {

    private final String name;
    private final Map<String, PeripheralModuleDescription> modules;
    private final Map<Character, Integer> ports;

    /**
     * @param name the device name, e.g. PIC18F47K40
     * @param modules the peripheral modules by name
     * @param ports for each port letter, the number of its pins
     */
    public DeviceDescription(String name, List<PeripheralModuleDescription> modules, Map<Character, Integer> ports) {
        this.name = name;
        this.modules = new java.util.LinkedHashMap<>();
        for (PeripheralModuleDescription module : modules) {
            this.modules.put(module.getName(), module);
        }
        this.ports = ports;
    }

    public String getName() {
        return name;
    }

    public PeripheralModuleDescription getModule(String moduleName) {
        return modules.get(moduleName);
    }

    public Map<Character, Integer> getPorts() {
        return ports;
    }

    @Override
    public String toString() {
        return name;
    }
}
