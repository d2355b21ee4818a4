/*
 * Configures a PWM-driven brushless motor click. It requires PWM and timer modules and keeps a
 * user-set speed in an integer property that is mirrored into a string token. It hands that speed,
 * a computed timer period register and a clock factor to the generator. Load or reload seeds the
 * property from the token store and attaches the listener that writes edits back, and unload
 * detaches it; the system-clock subscription follows the same lifecycle. Validation warns when the
 * subscribed timer period strays from 20 ms and always adds a hint about the PWM pin wiring.
 */
package com.microchip.mikrobus.brushless6;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.subscriberHelpers.FoscSubscriptionHelper;
import com.microchip.mikrobus.subscriberHelpers.PWMSubscriptionHelper;
import com.microchip.mikrobus.subscriberHelpers.TMRSubscriptionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

public class BRUSHLESS6Controller extends MIKROBASEController {
    /**
     * Observable speed shared with the viewer's slider through getSpeedValue; changes reach the
     * token store only through speedListener.
     */
    private final IntegerProperty speedValue = new SimpleIntegerProperty();
    private final SpeedListener speedListener = new SpeedListener();

    // Tokens
    protected ITokenKey speedValueKey;

    /**
     * Supplies the system clock text read by getPeriodRegister; it is subscribed in load or
     * reloaded and unsubscribed in unload.
     */
    private final FoscSubscriptionHelper foscSubscriber = new FoscSubscriptionHelper(this);

    /**
     * Both maps get "PWM" and "TMR" entries set to true; validate and getPeriodRegister later cast
     * the subscribers stored under these same key names, so the names must stay in step.
     */
    public BRUSHLESS6Controller() {
        // We must use PWM
        ClickConfiguration.put("PWM", true);
        ClickCapabilities.put("PWM", true);

        // We must also use a TMR module
        ClickCapabilities.put("TMR", true);
        ClickConfiguration.put("TMR", true);

        setInfoDescriptionText("Brushless 6 click is designed to drive a three-phase sensorless, brushless motor, also "
                                       + "known as the BLDC motor. The motor rotation is controlled by receiving driving commands "
                                       + "via the incoming PWM signal. This click board fully controls the rotation of the BLDC "
                                       + "motor by utilizing the onboard MCU ATmega8A, an 8-bit MCU from Microchip. The onboard "
                                       + "MCU outputs are not adequate to power on the coils of the BLDC motor directly, so this "
                                       + "MCU is used to control the power circuitry, instead. This circuit consists of 6 MOSFET "
                                       + "transistors, used to switch the power from an external power source to the appropriate "
                                       + "stator coils.");
        setInfoPageLink("https://www.mikroe.com/brushless-6-click");
        setInfoBoardImageStream(BRUSHLESS6Controller.class.getResourceAsStream("BRUSHLESS6_board.jpg"));
        setExampleDescription("This example sets the motor speed to the value configured by the user.");
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();

        // The default "0" lets the Integer.parseInt calls in load and reloaded succeed on a fresh
        // project.
        speedValueKey = tokenKeys.addCustomKey("speedValue", "0");
    }

    public IntegerProperty getSpeedValue() {
        return speedValue;
    }

    @Override
    protected void load() {
        super.load();

        // Need to set this here for the UI to work
        speedValue.set(Integer.parseInt((String) tokenStore.getValue(speedValueKey)));
        // The listener is attached only after the property has been seeded from the token, so the
        // initial set does not write the same value back; parseInt throws if the stored text is
        // not an integer.
        speedValue.addListener(speedListener);

        foscSubscriber.subToMe();
    }

    @Override
    protected void reloaded() {
        super.reloaded();

        // Need to set this here for the UI to work
        speedValue.set(Integer.parseInt((String) tokenStore.getValue(speedValueKey)));
        // Same order as in load: seed first, then listen, so restoring a saved speed does not
        // trigger a write-back.
        speedValue.addListener(speedListener);

        foscSubscriber.subToMe();
    }

    @Override
    protected void unload() {
        super.unload();

        // Pairs with the addListener in load or reloaded, so slider changes stop reaching the
        // token store once the module is unloaded.
        speedValue.removeListener(speedListener);

        foscSubscriber.unsubFromMe();
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        // Set up a generator for the click itself
        BRUSHLESS6Generator generator = new BRUSHLESS6Generator();
        generator.setModule(getModule());

        // Get all valued key-value pairs and add them to the generator object
        generator.addItems(super.getProperties());

        // And also some additional ones
        generator.addItem("clockFactor", getClockFactor());
        // The period register is computed at generation time from the current clock and prescaler
        // and is "0" when no system clock is known; the speed is passed on as the raw token
        // string.
        generator.addItem("periodRegister", getPeriodRegister());
        generator.addItem("speedValue", tokenStore.getValue(speedValueKey));

        // The click's own files come first in the list, followed by whatever the parent generates.
        listOfItemsToGenerate.addAll(generator.getItems());

        // Add the generatable items from the parent
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        // A single header is reported, mapped to 500.
        includeFiles.put("brushless6.h", 500);
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList = super.validate(transaction);

        // Alert if TMR period not set to 20 milliseconds
        TMRSubscriptionHelper timerSubscriber = (TMRSubscriptionHelper) SubModuleSubscriberMap.get("TMR");
        // The period comes back as seconds in text form; a null or empty value skips the timer
        // check entirely rather than failing in parseDouble.
        String period = timerSubscriber.getPeriodSeconds();

        // Allow some tolerance around 20 ms
        if (period != null && !period.isEmpty() && Math.abs(Double.parseDouble(period) - 0.02) > 0.0005) {
            // Accepts 19.5 ms to 20.5 ms. A period of "0.0205" differs by 0.0005, which is not
            // greater than the tolerance, while "0.021" differs by 0.001 and produces this warning
            // naming the timer publisher.
            ANotification timerAlert = new NotificationAlert(this,
                                                             "Configure "
                                                             + timerSubscriber.getPublisher().toString()
                                                             + " for 20 ms.");

            timerAlert.propertyType().setValue("WARNING");
            statusList.add(timerAlert);
        }

        // Inform users of PWM hookup
        ANotification pwmInfo = new NotificationAlert(this, "Connect the PWM output to the mikroBUS PWM pin.");
        // The PWM hint is added on every validation, independent of the timer check.
        pwmInfo.propertyType().setValue("HINT");
        statusList.add(pwmInfo);

        return statusList;
    }

    /**
     * Returns the timer period register value for a 20 ms period, adjusted by the clock factor and the timer prescaler.
     *
     * @return PRx register period as a string.
     */
    private String getPeriodRegister() {
        // Desired period
        final double BRUSHLESS6_PERIOD_SECONDS = 0.02;

        PWMSubscriptionHelper pwmSubscriber = (PWMSubscriptionHelper) SubModuleSubscriberMap.get("PWM");
        // The timer subscriber supplies the prescaler; the cast expects the entry stored under
        // "TMR" to be a TMRSubscriptionHelper.
        TMRSubscriptionHelper timerSubscriber = (TMRSubscriptionHelper) SubModuleSubscriberMap.get("TMR");

        String clockString = foscSubscriber.getSystemClock();
        // Without a known system clock no period can be computed, so "0" is returned instead of
        // calling parseDouble on empty text.
        if (clockString.isEmpty()) {
            return "0";
        }
        // Example: a 32000000 Hz clock on a device whose name contains "PIC" gives 32000000 / 4 =
        // 8000000 as the timer input.
        double pwmTimerClockInput = Double.parseDouble(clockString) / getClockFactor();
        // substring(2) drops the first two characters of the prescaler text, so a value such as
        // "1:8" yields 8; continuing the example, 0.02 × 8000000 / 8 = 20000, which Math.round
        // returns as "20000".
        double prescaler = Double.parseDouble(timerSubscriber.getPrescaler().substring(2));

        // Returns the period ratio adjusted by the prescaler
        return String.valueOf(Math.round(BRUSHLESS6_PERIOD_SECONDS * pwmTimerClockInput / prescaler));
    }

    private int getClockFactor() {
        // The factor is 4 when the project's device name contains "PIC" and 1 otherwise; the same
        // value is also passed to the generator as clockFactor.
        return ServiceFactory.getProjectService().getProject().getDeviceName().contains("PIC") ? 4 : 1;
    }

    // Stores the speed in the token store whenever it changes
    private class SpeedListener implements ChangeListener<Number> {
        @Override
        public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
            // Writes happen only once the key exists and holds a value, so a change made before
            // the token store is populated is dropped; the number is stored as integer text, so
            // 37.0 becomes "37".
            if (tokenStore.hasKey(speedValueKey) && tokenStore.hasValue(speedValueKey)) {
                tokenStore.setValue(speedValueKey, String.valueOf(newValue.intValue()));
            }
        }
    }
}
