package com.microchip.mcc.mikroEClickLibrary.pubsubsupport;

import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.pubSub.IPublisher;
import com.microchip.mcc.core.pubSub.ISubscriptionService;
import com.microchip.mcc.core.service.ServiceFactory;

import java.util.Set;

/**
 * Class for implementing sub module available functions.
 */
public class SubModuleSubscriber {

    /**
     * Returns the module of the single publisher of the given topic.
     * 
     * @param topic the topic to look up
     * @return the publisher's module, or null if there is not exactly one publisher
     */
	public static IModule getModule(String topic) {
		if (topic == null) {
			return null;
		}

		IPublisher publisher = getPublisher(topic);

		if (publisher == null) {
			return null;
		}

		return publisher.getController().getModule();
	}

	/**
	 * Gives the publisher only when exactly one publishes the topic; zero or several give null.
	 */
	public static IPublisher getPublisher(String topic) {

		if (topic == null) {
			return null;
		}

		IPublisher publisher = null;

		ISubscriptionService subscription = ServiceFactory.getProjectService().getProject().getSubscriptionService();
		Set<IPublisher> publishers = subscription.getPublishers(topic);
		// The set from getPublishers is used without a null check.
		if (publishers.size() == 1) {
			publisher = publishers.iterator().next();
		}

		if (publisher == null) {
			return null;
		}

		return publisher;
	}

}
