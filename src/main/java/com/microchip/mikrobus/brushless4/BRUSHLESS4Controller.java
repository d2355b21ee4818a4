/*
 * Holds the Brushless 4 click's motor speed and derives a timer period register value from the
 * subscribed timer and the system clock. The speed lives in a JavaFX property that the viewer
 * binds to. On load it is read from the "speedValue" token, and a listener writes every later
 * change back to that token; unload removes the listener and drops the clock subscription.
 * Validation warns when the timer period falls outside 10 µs to 50 ms and always adds a hint about
 * wiring the PWM pin. Generation hands the clock factor, the computed period register and the
 * speed to a BRUSHLESS4Generator.
 */
package com.microchip.mikrobus.brushless4;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.subscriberHelpers.FoscSubscriptionHelper;
import com.microchip.mikrobus.subscriberHelpers.TMRSubscriptionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

public class BRUSHLESS4Controller extends MIKROBASEController{
    
    /**
     * Working copy of the speed that the viewer's slider binds to; the token store holds the
     * persisted string form.
     */
    private final IntegerProperty speedValue = new SimpleIntegerProperty();
    private final SpeedListener speedListener = new SpeedListener();
    protected ITokenKey speedValueKey;
    
    /**
     * Mirrors speed changes into the token store, but only once the key exists and holds a value,
     * so changes made before the token is set up are not written.
     */
    private class SpeedListener implements ChangeListener<Number> {
        @Override
        public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue)
        {
            if(tokenStore.hasKey(speedValueKey) && tokenStore.hasValue(speedValueKey))
            {
                // The value is stored as the integer's text; a fractional value such as 42.7 is
                // truncated to "42".
                tokenStore.setValue(speedValueKey, String.valueOf(newValue.intValue()));
            }
        }    
    }
    
    /**
     * System clock frequency as text, filled through the Fosc subscription; while it is empty,
     * getPeriodRegister returns "0".
     */
    private final StringProperty systemClock = new SimpleStringProperty("");
    
    private final FoscSubscriptionHelper foscSubscriber
        = new FoscSubscriptionHelper(this, systemClock);
    
    public BRUSHLESS4Controller(){
        // Both the PWM and TMR entries are enabled in the capabilities and configuration maps the
        // base keeps.
        ClickConfiguration.put("PWM", true);
        ClickCapabilities.put("PWM", true);
        ClickCapabilities.put("TMR", true);
        ClickConfiguration.put("TMR", true);
        setInfoDescriptionText(
            "Brushless 4 click is a 3 phase sensorless BLDC motor driver, which features a 180\u00b0 sinusoidal drive, providing high efficiency and low acoustic noise.");
        setInfoPageLink("https://www.mikroe.com/brushless-4-click");
        setInfoBoardImageStream(BRUSHLESS4Controller.class.getResourceAsStream("BRUSHLESS4_board.jpg"));
        setExampleDescription("This example sets the motor speed to the value configured by the user.");
    }
    
    @Override
    protected void createCustomKeys(){
        super.createCustomKeys();
        // The default "0" is what load parses when the user has not yet set a speed.
        speedValueKey = tokenKeys.addCustomKey("speedValue", "0");
        
        systemClock.addListener(new ChangeListener<String>() {
            @Override
            public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue)
            {
                systemClock.set(newValue);
            }
        });
    }
    
    public IntegerProperty getSpeedValue(){
        return speedValue;
    }
    
    @Override
    protected void load(){
        super.load();
        // The property is set from the token before the listener is attached, so loading does not
        // write the same value back; parseInt throws if the token text is not an integer.
        speedValue.set(Integer.parseInt((String) tokenStore.getValue(speedValueKey)));
        speedValue.addListener(speedListener);
        // Subscribes to the clock publisher so that systemClock follows the configured oscillator.
        foscSubscriber.subToMe();
    }

    @Override
    protected void reloaded(){
        super.reloaded();
        speedValue.set(Integer.parseInt((String) tokenStore.getValue(speedValueKey)));
        speedValue.addListener(speedListener);
        foscSubscriber.subToMe();
    }
    
    @Override
    protected void unload(){
        super.unload();
        // Detaching the listener and the subscription undoes what load attached.
        speedValue.removeListener(speedListener);
        foscSubscriber.unsubFromMe();
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems(){
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        BRUSHLESS4Generator generator = new BRUSHLESS4Generator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());
        // The clock factor and period register are computed now, from the current timer and clock
        // settings, each time generation runs.
        generator.addItem("clockFactor", getClockFactor());
        generator.addItem("periodRegister", getPeriodRegister());
        generator.addItem("speedValue", tokenStore.getValue(speedValueKey));
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }
    
    @Override
    public Map<String, Integer> getIncludeFiles(){
        Map<String, Integer> includeFiles = new HashMap<>();
        // Only brushless4.h is offered as an include, with the value 500.
        includeFiles.put("brushless4.h", 500);
        return includeFiles;
    }
    
    @Override
    public Map<String, Integer> getInitializers(){
        // No initializers are added, so an empty map is returned.
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction){
        List<ANotification> statusList = super.validate(transaction);
        // The "TMR" subscriber must be present in the map and be a TMRSubscriptionHelper, or this
        // cast fails.
        TMRSubscriptionHelper timerSubscriber = (TMRSubscriptionHelper) SubModuleSubscriberMap.get("TMR");
        String periodString = timerSubscriber.getPeriodSeconds();
        // While the timer period is unknown, the range check is skipped and only the hint below is
        // added.
        if(periodString != null && !periodString.isEmpty()){
            double period = Double.parseDouble(periodString);
            // Inclusive window of 10 µs to 50 ms: a period of 0.001 s passes, while 0.1 s or 5 µs
            // triggers the warning.
            if(period < 10.0e-6 || period > 50.0e-3){
                ANotification timerAlert = new NotificationAlert(this,
                    "Configure " + timerSubscriber.getPublisher().toString() + " for 10 us to 50 ms.");
                timerAlert.propertyType().setValue("WARNING");
                statusList.add(timerAlert);
            }
        }
        
        // This hint is added on every validation pass, whatever the timer state.
        ANotification pwmInfo = new NotificationAlert(this, "Connect the PWM output to the mikroBUS PWM pin.");
        pwmInfo.propertyType().setValue("HINT");
        statusList.add(pwmInfo);
        return statusList;
    }
    
    /**
     * Register count is period × (clock / factor) / prescaler, rounded to the nearest integer; for
     * example, clock "32000000" on a PIC gives 8,000,000, and with prescaler "1:8" (first two
     * characters dropped, leaving 8) and period 0.001 this yields "1000".
     */
    private String getPeriodRegister(){
        TMRSubscriptionHelper timerSubscriber = (TMRSubscriptionHelper) SubModuleSubscriberMap.get("TMR");
        String periodString = timerSubscriber.getPeriodSeconds();
        String clockString = systemClock.get();
        if(periodString.isEmpty() || clockString.isEmpty()){
            return "0";
        }
        double pwmTimerClockInput = Double.parseDouble(clockString) / getClockFactor();
        double prescaler = Double.parseDouble(timerSubscriber.getPrescaler().substring(2));
        double period = Double.parseDouble(periodString);
        return String.valueOf(Math.round(period * pwmTimerClockInput / prescaler));
    }
        
    /**
     * Returns a divider of 4 when the device name contains "PIC" (a case-sensitive match) and 1
     * otherwise; getPeriodRegister divides the clock by it.
     */
    private int getClockFactor(){
        return ServiceFactory.getProjectService().getProject()
            .getDeviceName().contains("PIC") ? 4 : 1;
    }
}
