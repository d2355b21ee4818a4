/*
 * Keeps the click's UART settings in the base publisher's map under the UART bus topic.
 */
package com.microchip.mikrobus.configurationHelpers;

import com.microchip.mikrobus.MIKROBASEController;

/** Publishes the click's UART configuration: name, baud rate and interrupt state. */
public class UartConfigurationHelper extends ConfigurationPublisher {

    public UartConfigurationHelper(MIKROBASEController controller) {
        super(controller, "UART");
    }

    /**
     * Replaces the three values together. If the map is not yet published, nothing is sent until
     * publishModuleConfiguration runs.
     */
    public void setUartConfiguration(String name, String baudRate, String interruptState) {
        configuration.put("name", name);
        configuration.put("baudRate", baudRate);
        configuration.put("interruptState", interruptState);
        configurationChanged();
    }
}
