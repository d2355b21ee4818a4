/*
 * Chooses and caches one pin-support object per factory. The project's device name is read once,
 * when the factory is built, and on the first request it decides between the AVR and PIC
 * implementations.
 */
package com.microchip.mcc.mikroEClickLibrary.pinsupport;

import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mikrobus.MIKROBASEController;

public class PinSupportFactory {

    public PinSupportFactory(MIKROBASEController controller) {
        this.controller = controller;
    }

    /**
     * Evaluated at construction, so a later change of device does not alter this factory's choice.
     */
    private final String deviceName = (ServiceFactory.getProjectService().getProject().getDeviceName());
    private IPinSupport pinPublisher;
    private final MIKROBASEController controller;

    public IPinSupport getPinSupport() {
        // Created once; later calls return the same instance, so pin data registered through it
        // persists. The contains test is case-sensitive, so a lowercase "at" does not match.
        if (pinPublisher == null) {
            // device names containing "AT" are treated as AVR devices
            if (deviceName.contains("AT")) {
                pinPublisher = new AvrPinSupport(controller);
            } else {
                pinPublisher = new PicPinSupport(controller);
            }
        }

        return pinPublisher;
    }

}
