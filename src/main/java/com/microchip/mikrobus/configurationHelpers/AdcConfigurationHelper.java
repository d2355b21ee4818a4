package com.microchip.mikrobus.configurationHelpers;

import com.microchip.mikrobus.MIKROBASEController;

/** Publishes the click's ADC channel: its name and the analog pin chosen for it. */
public class AdcConfigurationHelper extends ConfigurationPublisher {

    public AdcConfigurationHelper(MIKROBASEController controller) {
        super(controller, "ANOUT");
    }

    @Override
    public void publishModuleConfiguration() {
        configuration.put("name", controller.moduleName);
        super.publishModuleConfiguration();
    }

    public void setAdcChannel() {
        configuration.put("pin", controller.getTokenManager().getValueForCustomKeyByName(MIKROBASEController.ANALOG_CHANNEL_KEY_NAME));
        configurationChanged();
    }
}
