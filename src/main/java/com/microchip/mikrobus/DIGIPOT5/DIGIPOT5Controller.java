/*
 * Keeps four channel resistances in the token store as strings and mirrors each one into a JavaFX
 * integer property that the viewer binds to. On load and reload, the stored strings are parsed
 * into the properties. Then one listener per channel is attached, and it writes any later change
 * back to its key as text; unload detaches these listeners. For code generation, the controller
 * collects the base properties plus the four resistance values and the four save-flag values under
 * their key names and hands them to a generator. The constructor switches on SPI and RESET for the
 * click and fills in its info text, board image and example description.
 */
package com.microchip.mikrobus.DIGIPOT5;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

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

public class DIGIPOT5Controller extends MIKROBASEController {

    /**
     * Live resistance value of each channel; the viewer binds its sliders to these through the
     * getters, and the matching listener pushes each change back to the token store.
     */
    private final IntegerProperty resistanceChannel0 = new SimpleIntegerProperty();
    private final IntegerProperty resistanceChannel1 = new SimpleIntegerProperty();
    private final IntegerProperty resistanceChannel2 = new SimpleIntegerProperty();
    private final IntegerProperty resistanceChannel3 = new SimpleIntegerProperty();

    /**
     * There is one listener per channel so that each can remember its own token key; they are
     * attached in loadListeners and removed in unload.
     */
    private final ResistanceListener resistanceListener0 = new ResistanceListener();
    private final ResistanceListener resistanceListener1 = new ResistanceListener();
    private final ResistanceListener resistanceListener2 = new ResistanceListener();
    private final ResistanceListener resistanceListener3 = new ResistanceListener();

    /**
     * Assigned in createCustomKeys and null until that runs; loadListeners and getGeneratableItems
     * both read them.
     */
    protected ITokenKey resistanceChannel0Key, resistanceChannel1Key, resistanceChannel2Key, resistanceChannel3Key;
    /**
     * Keys of the per-channel save flags, which default to "enabled"; the viewer's save check
     * boxes carry the same key names in their annotations.
     */
    protected ITokenKey saveChannel0Key, saveChannel1Key, saveChannel2Key, saveChannel3Key;

    public DIGIPOT5Controller() {

        // Enable SPI and RESET for this click
        ClickConfiguration.put("SPI", true);
        ClickCapabilities.put("SPI", true);
        ClickConfiguration.put("RESET", true);
        ClickCapabilities.put("RESET", true);
        setSpiConfiguration("DIGIPOT5", "MODE0", "MIDDLE", "125");

        // Set information description for this click
        setInfoDescriptionText("DIGI POT 5 click is a digitally controlled quad potentiometer, with the resistance of 10K\u2126. "
                + "It has an 8-bit wiper step resolution, which allows the wiper to take 257 different discrete positions "
                + "(across 256 internal resistors). The digital wiper position can be controlled via the SPI interface. "
                + "DIGI POT 5 click features a durable EEPROM non-volatile (NV) memory for storing the wiper position. "
                + "The content of the wiper register memory located in the NV memory is copied to the actual wiper registers "
                + "after the power-on or reset state, so the device acts similar to its mechanical counterpart, recalling its last "
                + "used wiper position after being powered on. The device also features the WiperLock\u2122 technology, "
                + "which effectively locks the wiper position in place.");

        setInfoPageLink("https://www.mikroe.com/digipot-5-click");

        // getResourceAsStream looks up the image relative to this class's package and yields null
        // if the file is absent.
        setInfoBoardImageStream(DIGIPOT5Controller.class.getResourceAsStream("DIGIPOT5_board.jpg"));

        setExampleDescription("This example sets the resistance of each channel according to the values configured in MCC.");
    }

    @Override
    protected void createCustomKeys() {
        // The base keys are created first; this class then adds four resistance keys, four save
        // flags and the combo setting.
        super.createCustomKeys();
        // Defaults are strings because the store holds text; loadListeners parses them with
        // Integer.parseInt, so a non-numeric stored value would throw NumberFormatException there.
        resistanceChannel0Key = this.tokenKeys.addCustomKey("resistanceChannel0", "5000");
        resistanceChannel1Key = this.tokenKeys.addCustomKey("resistanceChannel1", "5000");
        resistanceChannel2Key = this.tokenKeys.addCustomKey("resistanceChannel2", "5000");
        resistanceChannel3Key = this.tokenKeys.addCustomKey("resistanceChannel3", "5000");
        
        saveChannel0Key = this.tokenKeys.addCustomKey("saveChannel0", "enabled");
        saveChannel1Key = this.tokenKeys.addCustomKey("saveChannel1", "enabled");
        saveChannel2Key = this.tokenKeys.addCustomKey("saveChannel2", "enabled");
        saveChannel3Key = this.tokenKeys.addCustomKey("saveChannel3", "enabled");
        
        // comboSettings is created with "Left-justified", and "Right-justified" is added as a
        // further option; the viewer's combo box carries the same key name.
        this.tokenKeys.addCustomKey("comboSettings", "Left-justified");
        this.tokenKeys.addCustomOptionKey("comboSettings", "Right-justified");

    }

    /**
     * The getters return the live property objects themselves, so the viewer's bidirectional
     * bindings act directly on the controller's state.
     */
    public IntegerProperty getResistanceChannel0() {
        return resistanceChannel0;
    }

    public IntegerProperty getResistanceChannel1() {
        return resistanceChannel1;
    }

    public IntegerProperty getResistanceChannel2() {
        return resistanceChannel2;
    }

    public IntegerProperty getResistanceChannel3() {
        return resistanceChannel3;
    }

    /**
     * Copies the stored strings into the properties before any listener is attached, so this
     * initial copy never writes back to the store; for example, a stored "5000" sets channel 0 to
     * 5000 with no token update. Each listener is given its key before it is added, so changed
     * always has a key to write to.
     */
    private void loadListeners() {
        resistanceChannel0.set(Integer.parseInt((String)tokenStore.getValue(resistanceChannel0Key)));
        resistanceChannel1.set(Integer.parseInt((String)tokenStore.getValue(resistanceChannel1Key)));
        resistanceChannel2.set(Integer.parseInt((String)tokenStore.getValue(resistanceChannel2Key)));
        resistanceChannel3.set(Integer.parseInt((String)tokenStore.getValue(resistanceChannel3Key)));
    
        resistanceListener0.listenToKey(resistanceChannel0Key);
        resistanceListener1.listenToKey(resistanceChannel1Key);
        resistanceListener2.listenToKey(resistanceChannel2Key);
        resistanceListener3.listenToKey(resistanceChannel3Key);
        
        resistanceChannel0.addListener(resistanceListener0);
        resistanceChannel1.addListener(resistanceListener1);
        resistanceChannel2.addListener(resistanceListener2);
        resistanceChannel3.addListener(resistanceListener3);
    }

    /**
     * load and reloaded both run the base step first and then resync the four properties from the
     * token store.
     */
    @Override
    protected void load() {
        super.load();
        loadListeners();
    }

    @Override
    protected void reloaded() {
        super.reloaded();      
        loadListeners();
    }

    @Override
    protected void unload() {
        // Once the listeners are removed, property changes no longer reach the token store; JavaFX
        // removeListener does nothing for a listener that is not registered.
        super.unload();
        resistanceChannel0.removeListener(resistanceListener0);
        resistanceChannel1.removeListener(resistanceListener1);
        resistanceChannel2.removeListener(resistanceListener2);
        resistanceChannel3.removeListener(resistanceListener3);
    }

    /**
     * Builds a new generator on each call, ties it to this module and feeds it the base properties
     * and the eight channel values keyed by token name (for example resistanceChannel0 -> "5000").
     * It returns the generator's items followed by the base controller's items.
     */
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();

        DIGIPOT5Generator generator = new DIGIPOT5Generator();
        generator.setModule(getModule());

        generator.addItems(super.getProperties());
        // Values are passed as the objects read from the store, so the resistances reach the
        // templates as text, not numbers.
        for (ITokenKey k : new ITokenKey[]{resistanceChannel0Key, resistanceChannel1Key, resistanceChannel2Key, resistanceChannel3Key, saveChannel0Key, saveChannel1Key, saveChannel2Key, saveChannel3Key}) generator.addItem(k.getName(), tokenStore.getValue(k));

        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<>();
        // DIGIPOT5.h is the header name the generator writes from the digipot_app.h.ftl template.
        includeFiles.put("DIGIPOT5.h", 500);
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        // No initializers are requested, so an empty map is returned on each call.
        Map<String, Integer> initializers = new HashMap<>();
        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // No checks are added here; the base result is returned unchanged.
        List<ANotification> statusList = super.validate(transaction);
        return statusList;
    }

    // Writes a channel's resistance back to its token key when it changes
    private class ResistanceListener implements ChangeListener<Number> {

        /**
         * Set by listenToKey before the listener is attached to its property.
         */
        private ITokenKey key;

        public void listenToKey(ITokenKey key) {
            this.key = key;
        }

        @Override
        public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
            // Writes only when the key exists and already holds a value; the new number is stored
            // as its integer text, so 4999 becomes "4999".
            if (tokenStore.hasKey(key) && tokenStore.hasValue(key)) {
                    tokenStore.setValue(key, String.valueOf(newValue.intValue()));
            }
        }
    };
}
