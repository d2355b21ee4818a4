/*
 * Subscribes, through BaseSubscriptionHelper, to the SPI/Pins topic. It exposes the inherited
 * functionSubscriber so SQIFLASHController can choose among that topic's publishers.
 */
package com.microchip.mikrobus.SQIFlash;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.data.AMapSubscriberData;
import com.microchip.mikrobus.subscriberHelpers.BaseSubscriptionHelper;

public class SPIPinsSubscriber extends BaseSubscriptionHelper {

	/**
	 * Topic string passed to the base helper in the constructor.
	 */
	public static final String SPI_PINS_TOPIC = "SPI/Pins";

	public SPIPinsSubscriber(IModuleController c) {
		super(c, SPI_PINS_TOPIC);
	}

	/**
	 * Returns the inherited subscriber object itself, so callers act on the live subscription.
	 */
	public AMapSubscriberData<String, String> getfunctionSubscriber() {
		return functionSubscriber;
	}
}
