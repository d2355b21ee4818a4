/*
 * Sets up a GPS click board for a code configurator: it declares UART use, registers token keys
 * and GPIO pins, warns about unassigned pins and feeds pin settings and register names into a
 * GPSNanoGenerator. createCustomKeys assigns the pin key fields that load, reloaded, validate and
 * getGeneratableItems all pass to the pin mapper and token store, so it has to run before them.
 * Three pins are mapped on every load and reload, while two more exist only while example
 * generation is on. Generation sends this board's own items first and appends the base class's
 * items after them.
 */
package com.microchip.mikrobus.GPS.GPSNano;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.annotation.MCCOnSetFunction;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GPSNanoController extends MIKROBASEController {

    /**
     * Token keys for the five board pins, assigned only in createCustomKeys; each starts with an
     * empty string value, which validate treats as a pin not yet assigned.
     */
    protected ITokenKey wakeUpPinKey;
    protected ITokenKey gpsResetPinKey;
    protected ITokenKey gpsOnOffPinKey;
    protected ITokenKey gpsExampleTxPinKey;
    protected ITokenKey gpsScreenResetPinKey;

    /**
     * Marks UART as both a capability and an active configuration, registers a UART setup named
     * GPSNano with the value 4800, and fills the info panel text, link and board image loaded from
     * a class-relative resource.
     */
    public GPSNanoController() {
        super();
        ClickCapabilities.put("UART", true);

        ClickConfiguration.put("UART", true);

        setUartConfiguration("GPSNano", "4800");

        setInfoDescriptionText("Nano GPS click carries the Nano Hornet module from OriginGPS. It\u2019s the smallest GPS module with an integrated patch antenna (measuring just 10x10x3.8mm)");
        setInfoPageLink("https://shop.mikroe.com/click/wireless-connectivity/nano-gps");
        setInfoBoardImageStream(this.getClass().getResourceAsStream("RS1109_nano-gps-click-front-scr.jpg"));
    }

    /**
     * Tied by its annotation to the generateExample key, this keeps the two example-only pins in
     * step with the flag: they are added when example generation is on and removed when it is off,
     * matching what load and reloaded map.
     */
    @MCCOnSetFunction(custom = "generateExample")
    public void ObserverOnExampleOnlyPins(ITokenKey passedKey) {
        if (getMustGenerateExample()) {
            pinMapper.addGPIOPin("Sw_Tx", gpsExampleTxPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
            pinMapper.addGPIOPin("ScreenReset", gpsScreenResetPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        } else {
            pinMapper.removeGPIOPin(gpsExampleTxPinKey);
            pinMapper.removeGPIOPin(gpsScreenResetPinKey);
        }
    }

    /**
     * Extends the base validation list with one notification per empty pin key, so an unassigned
     * pin shows up as a message rather than stopping generation.
     */
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);
        GPSNanoGenerator generator = new GPSNanoGenerator();

        //Add warning to user if pins not configured
        if (((String) tokenStore.getValue(wakeUpPinKey)).isEmpty()) {
            ANotification feedbackUAlert;
            feedbackUAlert = new NotificationAlert(this, "Wake UP Pin not configured");
            feedbackUAlert.propertyType().setValue("WARNING");
            statusList.add(feedbackUAlert);
        }
        if (((String) tokenStore.getValue(gpsResetPinKey)).isEmpty()) {
            ANotification feedbackUAlert;
            feedbackUAlert = new NotificationAlert(this, "Reset Pin not configured");
            feedbackUAlert.propertyType().setValue("WARNING");
            statusList.add(feedbackUAlert);
        }
        // A missing power pin is reported only as INFO, while missing wake-up and reset pins are
        // WARNING.
        if (((String) tokenStore.getValue(gpsOnOffPinKey)).isEmpty()) {
            ANotification feedbackUAlert;
            feedbackUAlert = new NotificationAlert(this, "Power Pin not configured");
            feedbackUAlert.propertyType().setValue("INFO");
            statusList.add(feedbackUAlert);
        }

        // Example pins are checked only while example generation is on; the Tx pin is required for
        // the example (WARNING), and the screen reset input is optional, so its absence is only
        // INFO.
        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            if (((String) tokenStore.getValue(gpsExampleTxPinKey)).isEmpty()) {
                ANotification feedbackUAlert;
                feedbackUAlert = new NotificationAlert(this, "Example Tx Pin not configured. \n Required for EXAMPLE.");
                feedbackUAlert.propertyType().setValue("WARNING");
                statusList.add(feedbackUAlert);
            }
            if (((String) tokenStore.getValue(gpsScreenResetPinKey)).isEmpty()) {
                ANotification feedbackUAlert;
                feedbackUAlert = new NotificationAlert(this, "Optional Input Pin used to refresh Software EUART Display.");
                feedbackUAlert.propertyType().setValue("INFO");
                statusList.add(feedbackUAlert);
            }
        }
        return statusList;
    }

    /**
     * Builds the generator's inputs from the pin mapper: the full settings map of each pin, plus
     * single register names picked out of those maps by substring.
     */
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        GPSNanoGenerator generator = new GPSNanoGenerator();

        String resetLat = "";
        String resetTris = "";
        String wakeLat = "";
        String wakeTris = "";
        String powerPort = "";
        String powerTris = "";
        // The module is set on the generator before any items are added.
        generator.setModule(getModule());

        generator.addItems(super.getProperties());

        generator.addItem("wakeUpPin", (pinMapper.getPinSettings(wakeUpPinKey)));
        generator.addItem("resetPin", (pinMapper.getPinSettings(gpsResetPinKey)));
        generator.addItem("onOffPin", (pinMapper.getPinSettings(gpsOnOffPinKey)));

        //logic to grab LAT and TRIS values
        Object values[] = (pinMapper.getPinSettings(wakeUpPinKey).values().toArray());

        // Scans the wake-up pin's setting values: one containing "LAT" becomes wakeLat, otherwise
        // one containing "TRIS" becomes wakeTris, so a value holding both text pieces counts as
        // LAT. If several values match, the last in iteration order wins; if none match, the name
        // stays "".
        for (int i = 0; i < values.length; i++) {
            if (values[i].toString().contains("LAT")) {
                wakeLat = values[i].toString();
            } else if (values[i].toString().contains("TRIS")) {
                wakeTris = values[i].toString();
            }
        }

        //logic to grab LAT and TRIS values
        values = (pinMapper.getPinSettings(gpsResetPinKey).values().toArray());

        for (int i = 0; i < values.length; i++) {
            if (values[i].toString().contains("LAT")) {
                resetLat = values[i].toString();
            } else if (values[i].toString().contains("TRIS")) {
                resetTris = values[i].toString();
            }
        }

        //logic to grab PORT and TRIS values
        values = (pinMapper.getPinSettings(gpsOnOffPinKey).values().toArray());

        // The power pin is mapped as an input, so its PORT name is read instead of a LAT name.
        for (int i = 0; i < values.length; i++) {
            if (values[i].toString().contains("PORT")) {
                powerPort = values[i].toString();
            } else if (values[i].toString().contains("TRIS")) {
                powerTris = values[i].toString();
            }
        }
        //needed pins for this example

        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            // The example Tx pin is an output and uses LAT and TRIS; the screen reset pin below is
            // an input and uses PORT and TRIS, following the same last-match-wins scan.
            generator.addItem("exampleTxPin", (pinMapper.getPinSettings(gpsExampleTxPinKey)));
            String exampleTxLat = "";
            String exampleTxTris = "";
            Object exampletx_values[] = (pinMapper.getPinSettings(gpsExampleTxPinKey).values().toArray());

            for (int i = 0; i < exampletx_values.length; i++) {
                if (exampletx_values[i].toString().contains("LAT")) {
                    exampleTxLat = exampletx_values[i].toString();
                } else if (exampletx_values[i].toString().contains("TRIS")) {
                    exampleTxTris = exampletx_values[i].toString();
                }
            }
            generator.addItem("exampleResetScreen", (pinMapper.getPinSettings(gpsScreenResetPinKey)));
            String exampleScreenPort = "";
            String exampleScreenTris = "";

            Object exampleResetScreen_values[] = (pinMapper.getPinSettings(gpsScreenResetPinKey).values().toArray());
            for (int i = 0; i < exampleResetScreen_values.length; i++) {
                if (exampleResetScreen_values[i].toString().contains("PORT")) {
                    exampleScreenPort = exampleResetScreen_values[i].toString();
                } else if (exampleResetScreen_values[i].toString().contains("TRIS")) {
                    exampleScreenTris = exampleResetScreen_values[i].toString();
                }
            }
            generator.addItem("exampleTxPin_LAT", exampleTxLat);
            generator.addItem("exampleTxPin_TRIS", exampleTxTris);
            generator.addItem("exampleResetScreen_PORT", exampleScreenPort);
            generator.addItem("exampleResetScreen_TRIS", exampleScreenTris);
        }

        // These six items are added on every call, as empty strings when the matching pin has no
        // LAT, TRIS or PORT value.
        generator.addItem("resetPin_LAT", resetLat);
        generator.addItem("resetPin_TRIS", resetTris);
        generator.addItem("wakeUpPin_LAT", wakeLat);
        generator.addItem("wakeUpPin_TRIS", wakeTris);
        generator.addItem("onOffPin_PORT", powerPort);
        generator.addItem("onOffPin_TRIS", powerTris);

        listOfItemsToGenerate.addAll(generator.getItems());

        // The base class's items are appended after this board's generator items, so they come
        // later in the returned list.
        listOfItemsToGenerate.addAll(super.getGeneratableItems()); // get Plib code

        return listOfItemsToGenerate;
    }

    /**
     * The UART driver header is always included; the example header is added only while example
     * generation is on, and both use the priority value 500.
     */
    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        if (getMustGenerateExample()) {
            includeFiles.put("EXAMPLE_NanoGPS.h", 500);
        }
        includeFiles.put("drivers/uart.h", 500);
        return includeFiles;
    }

    /**
     * The example start-up initializer, at priority 500, is registered only while example
     * generation is on; otherwise the map is empty.
     */
    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();
        if (getMustGenerateExample()) {
            initializers.put("EXAMPLE_StartUp", 500);
        }
        return initializers;
    }

    /**
     * Calls the base class first, then creates this board's token keys with their defaults.
     */
    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        // NMEA sentence switches: GGA, GSA, GSV and RMC default to enabled, while GLL, TXT and VTG
        // default to disabled.
        tokenKeys.addCustomKey("NEMA_GPGGA", "enabled");
        tokenKeys.addCustomKey("NEMA_GPGSA", "enabled");
        tokenKeys.addCustomKey("NEMA_GPGSV", "enabled");
        tokenKeys.addCustomKey("NEMA_GPRMC", "enabled");
        tokenKeys.addCustomKey("NEMA_GPGLL", "disabled");
        tokenKeys.addCustomKey("NEMA_GPTXT", "disabled");
        tokenKeys.addCustomKey("NEMA_GPVTG", "disabled");

        tokenKeys.addCustomKey("GPS_CLICK_NAME", "GPS_Nano");
        // The pin keys keep their returned handles in fields, since the pin mapper, token store
        // and generator look them up through these keys.
        wakeUpPinKey = tokenKeys.addCustomKey("gpsWakeUpPin", "");
        gpsResetPinKey = tokenKeys.addCustomKey("gpsResetPin", "");
        gpsOnOffPinKey = tokenKeys.addCustomKey("gpsOnOffPin", "");

        gpsExampleTxPinKey = tokenKeys.addCustomKey("exampleTxPin", "");
        gpsScreenResetPinKey = tokenKeys.addCustomKey("exampleResetScreen", "");
    }

    /**
     * After the base reload steps, this re-registers the three fixed pins and, if example
     * generation is on, the two example pins, using the same names and directions as load.
     */
    @Override
    protected void reloaded() {
        super.reloaded();

        pinMapper.addGPIOPin("WakeUp", wakeUpPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Reset", gpsResetPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Power", gpsOnOffPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL); // Check Direction mapping
        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            pinMapper.addGPIOPin("Sw_Tx", gpsExampleTxPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
            pinMapper.addGPIOPin("ScreenReset", gpsScreenResetPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
        }
    }

    /**
     * Only delegates to the base class; pin mapping after a reload is done in reloaded.
     */
    @Override
    protected void reload() {
        super.reload();
    }

    /**
     * Maps the same pins as reloaded after the base load, with WakeUp and Reset as digital outputs
     * and Power as a digital input.
     */
    @Override
    protected void load() {
        super.load();
        pinMapper.addGPIOPin("WakeUp", wakeUpPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Reset", gpsResetPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("Power", gpsOnOffPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL); // Check Direction mapping
        if (((MIKROBASEController) module.getController()).getMustGenerateExample()) {
            pinMapper.addGPIOPin("Sw_Tx", gpsExampleTxPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
            pinMapper.addGPIOPin("ScreenReset", gpsScreenResetPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);

        }
    }

    /**
     * Only delegates to the base class; pins added here are not removed in this method.
     */
    @Override
    protected void unload() {
        super.unload();
    }
}
