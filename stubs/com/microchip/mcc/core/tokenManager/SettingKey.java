/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.tokenManager;

/** A setting (bit field) of a register, e.g. LATB0 of LATB; the register of an interrupt setting is the Interrupt. */
public class SettingKey implements ITokenKey {

    private final Object register;
    private final String name;

    public SettingKey(Object register, String name) {
        this.register = register;
        this.name = name;
    }

    public Object getRegister() {
        return register;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return register + "." + name;
    }
}
