/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.project;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.pinManager.BasePinManagerController;
import com.microchip.mcc.core.pinManager.Pin;
import com.microchip.mcc.core.pubSub.ISubscriptionService;
import com.microchip.mcc.core.pubSub.SubscriptionService;
import com.microchip.mcc.core.tokenStore.ITokenStore;
import com.microchip.mcc.core.tokenStore.TokenStore;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/** An MCC project: its device, token store, pin manager and subscription service. */
public class Project extends ProjectObservable {

    private final DeviceDescription device;
    private final ITokenStore tokenStore = new TokenStore();
    private final SubscriptionService subscriptionService = new SubscriptionService();
    private final BasePinManagerController pinManager;

    /**
     * @param device the device; its pins are named R (PIC) or P (AVR), port letter, bit number
     * @param iocPorts the ports whose pins have interrupt-on-change
     */
    public Project(DeviceDescription device, Set<Character> iocPorts) {
        this.device = device;
        String prefix = device.getName().contains("AT") ? "P" : "R";
        Set<Pin> pins = new LinkedHashSet<>();
        for (Map.Entry<Character, Integer> port : device.getPorts().entrySet()) {
            for (int bit = 0; bit < port.getValue(); bit++) {
                pins.add(new Pin(prefix + port.getKey() + bit));
            }
        }
        this.pinManager = new BasePinManagerController(pins, iocPorts, tokenStore);
    }

    public Optional<DeviceDescription> getDevice() {
        return Optional.ofNullable(device);
    }

    public String getDeviceName() {
        return device.getName();
    }

    public ITokenStore getTokenStore() {
        return tokenStore;
    }

    public ISubscriptionService getSubscriptionService() {
        return subscriptionService;
    }

    public Optional<BasePinManagerController> getPinManagerController() {
        return Optional.of(pinManager);
    }
}
