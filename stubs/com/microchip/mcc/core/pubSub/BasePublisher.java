/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pubSub;

import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pubSub.data.APublisherData;
import com.microchip.mcc.core.service.ServiceFactory;

import java.util.ArrayList;

/** Publishes data items through the project's subscription service until they are unpublished. */
public class BasePublisher implements IPublisher<Object> {

    private final IModuleController controller;
    private final java.util.List<APublisherData<?>> published = new ArrayList<>();

    public BasePublisher(IModuleController controller) {
        this.controller = controller;
    }

    @Override
    public IModuleController getController() {
        return controller;
    }

    private static SubscriptionService service() {
        return (SubscriptionService) ServiceFactory.getProjectService().getProject().getSubscriptionService();
    }

    public void publish(APublisherData<?> data) {
        if (!published.contains(data)) {
            published.add(data);
            service().publish(this, data);
        }
    }

    public void unpublish(APublisherData<?> data) {
        if (published.remove(data)) {
            service().unpublish(this, data);
        }
    }

    public void unpublish() {
        for (APublisherData<?> data : new ArrayList<>(published)) {
            unpublish(data);
        }
    }

    @Override
    public String toString() {
        return controller.getModule().getName();
    }
}
