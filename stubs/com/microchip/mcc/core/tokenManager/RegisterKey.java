/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.tokenManager;

import com.microchip.mcc.core.device.Register;

/** A device register, e.g. LATB or RB0PPS; its name is its C name. */
public class RegisterKey implements ITokenKey {

    private final String name;
    private final Register register;

    public RegisterKey(String name) {
        this(name, new Register(name, "0x0"));
    }

    public RegisterKey(String name, Register register) {
        this.name = name;
        this.register = register;
    }

    public Register getRegister() {
        return register;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
