/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.tokenManager;

/** A key a module creates for one of its own settings; each module instance has its own. */
public class CustomKey implements ITokenKey {

    private final CustomTokenManager owner;
    private final String name;

    CustomKey(CustomTokenManager owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public CustomTokenManager getOwner() {
        return owner;
    }

    @Override
    public String toString() {
        return owner.getController().getModule().getName() + "." + name;
    }
}
