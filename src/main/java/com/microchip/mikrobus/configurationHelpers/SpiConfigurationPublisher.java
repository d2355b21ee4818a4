/*
 * Holds the click's SPI settings in the base publisher's map and publishes them under the SPI bus
 * topic.
 */
package com.microchip.mikrobus.configurationHelpers;

import com.microchip.mikrobus.MIKROBASEController;

/** Publishes the click's SPI configuration: name, mode, data input sample, speed and operation (MASTER or SLAVE). */
public class SpiConfigurationPublisher extends ConfigurationPublisher {

    public SpiConfigurationPublisher(MIKROBASEController controller) {
        super(controller, "SPI");
    }

    /**
     * Overwrites all five keys together. Subscribers are notified only if the map is already
     * published; otherwise the values wait for the first publish.
     */
    public void setSpiConfiguration(String name, String mode, String dataInputSample, String speed, String operation) {
        configuration.put("name", name);
        configuration.put("mode", mode);
        configuration.put("dataInputSample", dataInputSample);
        configuration.put("speed", speed);
        configuration.put("operation", operation);
        configurationChanged();
    }

    /**
     * Before any setSpiConfiguration call the map has no operation key, so this reports MASTER.
     */
    public String getSpiOperation() {
        return (String) configuration.getOrDefault("operation", "MASTER");
    }

    /**
     * The first call publishes the map, and later calls only re-notify subscribers of its current
     * contents.
     */
    public void publishSpiConfiguration() {
        publishModuleConfiguration();
    }
}
