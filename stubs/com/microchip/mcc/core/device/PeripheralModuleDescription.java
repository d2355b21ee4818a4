/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.device;

import java.util.List;

/** A peripheral module of the device with its properties. */
public class PeripheralModuleDescription {

    private final String name;
    private final List<Property> properties;

    public PeripheralModuleDescription(String name, List<Property> properties) {
        this.name = name;
        this.properties = properties;
    }

    public String getName() {
        return name;
    }

    public List<Property> getProperties() {
        return properties;
    }
}
