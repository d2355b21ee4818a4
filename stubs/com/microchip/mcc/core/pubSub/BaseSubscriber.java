/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pubSub;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.data.ASubscriberData;
import com.microchip.mcc.core.service.ServiceFactory;

/** Subscribes data items of a module's controller to their topics. */
public class BaseSubscriber {

    private final IModuleController controller;
    private final java.util.List<ASubscriberData<?>> subscriptions = new java.util.ArrayList<>();

    public BaseSubscriber(IModuleController controller) {
        this.controller = controller;
    }

    public IModuleController getController() {
        return controller;
    }

    private static SubscriptionService service() {
        return (SubscriptionService) ServiceFactory.getProjectService().getProject().getSubscriptionService();
    }

    public void subscribe(ASubscriberData<?> data) {
        subscriptions.add(data);
        service().subscribe(data);
    }

    public void unsubscribe(ASubscriberData<?> data) {
        subscriptions.remove(data);
        service().unsubscribe(data);
    }

    /** Unsubscribes everything this subscriber subscribed. */
    public void unsubscribe() {
        for (ASubscriberData<?> data : new java.util.ArrayList<>(subscriptions)) {
            unsubscribe(data);
        }
    }
}
