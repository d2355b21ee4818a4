/* Stand-in for the MCC Foundation Services library, written from what the mikroE clicks subscribe to. */
package com.microchip.mcc.foundationServices;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.PeripheralLibrary;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.pinManager.APinManagerController;
import com.microchip.mcc.core.pinManager.Pin;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.core.tokenManager.ITokenKey;

import static com.microchip.mcc.foundationServices.StandInModule.with;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javafx.util.Pair;

/**
 * The Foundation Services library: one module for each bus the clicks use, each publishing, from the moment the
 * project opens, the function names of its peripheral instance on the topics the clicks' subscription helpers read.
 * The SPI master publishes one function map for each SPI configuration the clicks publish to it.
 */
public class FoundationServicesLibrary extends PeripheralLibrary {

    private static final String GROUP = "Foundation Services";
    private final List<IModule> modules = new ArrayList<>();

    public FoundationServicesLibrary() {
        modules.add(i2cSimpleMaster("I2C1"));
        modules.add(spiMaster("SPI1"));
        modules.add(spiSlave("SPI2"));
        StandInModule eusart = eusart("EUSART1");
        modules.add(eusart);
        modules.add(selector("EUSART_SELECTOR", "CLICKSUBMODULE/eusartSelector", null, eusart));
        modules.add(adc("ADC"));
        StandInModule pwm = new StandInModule("PWM6", GROUP);
        pwm.publish("PWM/interface", () -> with(pwm.functions("Initialize", "LoadDutyValue"), "pwmHeader", "pwm6.h"));
        modules.add(pwm);
        modules.add(selector("PWM_SELECTOR", "CLICKSUBMODULE/pwmSelector", "PWMSELECTOR/pwmSelection", pwm));
        StandInModule tmr = timer2("TMR2");
        modules.add(tmr);
        modules.add(selector("TMR_SELECTOR", "CLICKSUBMODULE/tmrSelector", "TMRSELECTOR/tmrSelection", tmr));
        StandInModule delay = new StandInModule("DELAY", GROUP);
        delay.publish("DELAY/interface", () -> with(with(with(delay.functions(), "delayMs", "DELAY_milliseconds"),
                "delayUs", "DELAY_microseconds"), "delayHeader", "delay.h"));
        modules.add(delay);
    }

    @Override
    public List<IModule> getModules(DeviceDescription device) {
        return modules;
    }

    private static StandInModule i2cSimpleMaster(String instance) {
        StandInModule i2c = new StandInModule(instance, GROUP);
        i2c.publish("I2CSIMPLEMASTER/Functions", () -> with(i2c.functions("read1ByteRegister", "read2ByteRegister",
                "write1ByteRegister", "write2ByteRegister", "writeNBytes", "readDataBlock"),
                "simpleheader", instance.toLowerCase() + "_simple_master.h"));
        return i2c;
    }

    /** Publishes, for each SPI configuration a click publishes on CLICKSUBMODULE/spi, its own function map. */
    private static StandInModule spiMaster(String instance) {
        String topic = "SPIMASTER/interfaceV2/expanded";
        StandInModule spi = new StandInModule(instance, GROUP);
        spi.publish(topic, () -> {
            Map<String, Map<String, String>> byConfiguration = new LinkedHashMap<>();
            for (Object configuration : spi.getReceived("CLICKSUBMODULE/spi").values()) {
                String name = String.valueOf(((Map<?, ?>) configuration).get("name"));
                Map<String, String> functions = spi.functions("exchangeByte", "exchangeBlock", "writeBlock", "readBlock",
                        "writeByte", "readByte", "setSpiISR");
                functions.put("initHardware", instance + "_open_" + name);
                functions.put("spiClose", instance + "_close");
                functions.put("spiHeaderDirectory", "");
                functions.put("spiHeader", instance.toLowerCase() + "_master.h");
                functions.put("spiTypesHeader", instance.toLowerCase() + ".h");
                functions.put("msspInstance", "MSSP" + instance.substring(3));
                byConfiguration.put(name, functions);
            }
            return byConfiguration;
        });
        spi.listen("CLICKSUBMODULE/spi", () -> spi.republish(topic));
        return spi;
    }

    private static StandInModule spiSlave(String instance) {
        StandInModule spi = new StandInModule(instance, GROUP);
        spi.publish("SPISLAVE/interface", () -> with(with(spi.functions("initHardware", "exchangeByte", "exchangeBlock",
                "writeBlock", "readBlock"), "spiClose", instance + "_close"), "spiHeader", instance.toLowerCase() + "_slave.h"));
        spi.listen("CLICKSUBMODULE/spiSlave", () -> spi.republish("SPISLAVE/interface"));
        return spi;
    }

    private static StandInModule eusart(String instance) {
        StandInModule eusart = new StandInModule(instance, GROUP);
        eusart.publish("GENERICEUSART/interface", () -> with(with(eusart.functions(), "functionName", instance),
                "uartheader", instance.toLowerCase() + ".h"));
        eusart.listen("CLICKSUBMODULE/eusart", () -> eusart.republish("GENERICEUSART/interface"));
        return eusart;
    }

    /** The ADC, the analog pins it can read (a key and pin pair for each pin with an ANSEL setting), and the channels the clicks ask for. */
    private static StandInModule adc(String instance) {
        StandInModule adc = new StandInModule(instance, GROUP);
        adc.publish("ADCSIMPLE/interface", () -> with(with(adc.functions("GetConversion"), "getConversion", instance + "_GetConversion"),
                "adcheader", instance.toLowerCase() + ".h"));
        adc.publish("ADCSIMPLE/interface/extended", () -> with(adc.functions("StartConversion", "IsConversionDone",
                "GetConversionResult"), "adcheader", instance.toLowerCase() + ".h"));
        adc.publish("ADC Analog Key and Pin Data", () -> {
            Map<ITokenKey, Object> pins = new LinkedHashMap<>();
            APinManagerController pinManager = ServiceFactory.getProjectService().getProject().getPinManagerController().get();
            for (Pin pin : pinManager.getGpioKeyMap().keySet()) {
                ITokenKey ansel = pinManager.getPinManagerTokenManager().getAnselKey(pin);
                if (ansel != null) {
                    pins.put(ansel, new Pair<>(pin.getName(), "channel_AN" + pin.getName().substring(1)));
                }
            }
            return pins;
        });
        adc.listen("ADCSIMPLE/interface", () -> { });
        return adc;
    }

    private static StandInModule timer2(String instance) {
        StandInModule tmr = new StandInModule(instance, GROUP);
        tmr.publish("TIMER2/TMR2Functions", () -> with(tmr.functions("Initialize", "StartTimer", "StopTimer", "ReadTimer",
                "WriteTimer", "Reload", "LoadPeriodRegister", "SetInterruptHandler", "ISR"), "timerHeader", instance.toLowerCase() + ".h"));
        tmr.publish("TIMER2/period", () -> "0.001");
        tmr.publish("TIMER2/preScaler", () -> "1:16");
        tmr.publish("TIMER2/postScaler", () -> "1:1");
        return tmr;
    }

    /** A click sub-module that offers a peripheral: it publishes itself on its topic and the peripheral's publisher as the selection. */
    private static StandInModule selector(String name, String topic, String selectionTopic, StandInModule selected) {
        StandInModule selector = new StandInModule(name, GROUP);
        selector.publish(topic, selected::getName);
        if (selectionTopic != null) {
            IPublisher publisher = selected.getPublisher();
            selector.publish(selectionTopic, () -> publisher);
        }
        return selector;
    }
}
