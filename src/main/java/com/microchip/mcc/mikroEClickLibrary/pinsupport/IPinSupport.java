/*
 * Contract for per-controller pin bookkeeping: register or drop pin functions by token key,
 * publish their state, and react to token changes.
 */
package com.microchip.mcc.mikroEClickLibrary.pinsupport;

import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.tokenManager.ITokenKey;

public interface IPinSupport {
    void addPinData(ITokenKey key, FunctionType type, FunctionDirection direction, String name);
    void removePinData(ITokenKey key);
    void publishPinData();
    void onKeySet(ITokenKey key);
}
