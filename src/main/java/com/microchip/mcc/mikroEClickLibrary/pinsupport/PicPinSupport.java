/*
 * Implements the pin contract with empty methods. Registrations, removals, key events and publish
 * requests all leave no trace and produce no output.
 */
package com.microchip.mcc.mikroEClickLibrary.pinsupport;

import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

public class PicPinSupport implements IPinSupport {

    public PicPinSupport(MIKROBASEController controller) {
        this.controller = controller;
    }

    private final MIKROBASEController controller;

    /**
     * Has the same signature as the AVR version, so callers work through the interface without
     * checking the device.
     */
    @Override
    public void addPinData(ITokenKey key, FunctionType type, FunctionDirection direction, String name) {
    }

    @Override
    public void removePinData(ITokenKey key) {
    }

    @Override
    public void publishPinData() {
    }

    @Override
    public void onKeySet(ITokenKey key) {
    }
}
