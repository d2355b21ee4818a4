/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pinManager;

import com.microchip.mcc.core.device.Interrupt;
import com.microchip.mcc.core.device.Register;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mcc.core.tokenManager.RegisterKey;
import com.microchip.mcc.core.tokenManager.SettingKey;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The register and setting keys of the device's pins: LAT, TRIS, ANSEL and WPU of each pin, its IOC settings
 * (positive, negative, flag) on the ports that have interrupt-on-change, its custom-name key and PPS register,
 * and the IOCI interrupt.
 */
public class BasePinManagerTokenManager {

    private final Map<String, Map<String, ITokenKey>> pinSettings = new HashMap<>();
    private final Map<String, RegisterKey> registerKeys = new HashMap<>();
    private final Map<String, Map<String, ITokenKey>> interrupts = new HashMap<>();

    public BasePinManagerTokenManager(Set<Pin> pins, Set<Character> iocPorts) {
        for (Pin pin : pins) {
            String name = pin.getName();
            String port = name.substring(1, 2);
            String bit = name.substring(2);
            Map<String, ITokenKey> settings = new LinkedHashMap<>();
            settings.put("LAT", setting("LAT" + port, "LAT" + port + bit));
            settings.put("TRIS", setting("TRIS" + port, "TRIS" + port + bit));
            settings.put("ANSEL", setting("ANSEL" + port, "ANSEL" + port + bit));
            settings.put("WPU", setting("WPU" + port, "WPU" + port + bit));
            if (iocPorts.contains(port.charAt(0))) {
                settings.put("positive", setting("IOC" + port + "P", "IOC" + port + "P" + bit));
                settings.put("negative", setting("IOC" + port + "N", "IOC" + port + "N" + bit));
                settings.put("flag", setting("IOC" + port + "F", "IOC" + port + "F" + bit));
            }
            settings.put("customName", new RegisterKey(name + "_CUSTOM_NAME"));
            pinSettings.put(name, settings);
            Register pps = new Register(name + "PPS", "0x0");
            registerKeys.put(pps.getAlias(), new RegisterKey(pps.getAlias(), pps));
        }
        Map<String, ITokenKey> ioci = new HashMap<>();
        ioci.put("enable", new SettingKey(new Interrupt("PIE0bits.IOCIE"), "IOCIE"));
        ioci.put("flag", new SettingKey(new Interrupt("PIR0bits.IOCIF"), "IOCIF"));
        interrupts.put("IOCI", ioci);
    }

    private static SettingKey setting(String register, String name) {
        return new SettingKey(new Register(register, "0x0"), name);
    }

    private ITokenKey get(String pinName, String setting) {
        Map<String, ITokenKey> settings = pinSettings.get(pinName);
        return settings == null ? null : settings.get(setting);
    }

    public ITokenKey getLatKey(Pin pin) {
        return get(pin.getName(), "LAT");
    }

    public ITokenKey getTrisKey(Pin pin) {
        return get(pin.getName(), "TRIS");
    }

    public ITokenKey getAnselKey(Pin pin) {
        return get(pin.getName(), "ANSEL");
    }

    public ITokenKey getWpuKey(Pin pin) {
        return get(pin.getName(), "WPU");
    }

    public ITokenKey getCustomNameKey(String pinName) {
        return get(pinName, "customName");
    }

    /** The IOC settings of a pin by kind: positive, negative and flag; empty where the pin has no IOC. */
    public Map<String, ITokenKey> getIocSettingKeysForPin(String pinName) {
        Map<String, ITokenKey> ioc = new HashMap<>();
        for (String kind : new String[] {"positive", "negative", "flag"}) {
            if (get(pinName, kind) != null) {
                ioc.put(kind, get(pinName, kind));
            }
        }
        return ioc;
    }

    public boolean hasCn(String pinName) {
        return get(pinName, "flag") != null;
    }

    public RegisterKey getRegisterKeyForAlias(String alias) {
        return registerKeys.get(alias);
    }

    public Map<String, ITokenKey> getInterruptKeyForAlias(String alias) {
        return interrupts.get(alias);
    }
}
