/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.alert;

import com.microchip.mcc.core.moduleController.IModuleController;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.image.ImageView;

/** A notification a controller's validate gives the user: its type (e.g. WARNING) and its message. */
public abstract class ANotification {

    private final StringProperty description;
    private final StringProperty type;

    protected ANotification(IModuleController source, String message, String type) {
        this.description = new SimpleStringProperty(message);
        this.type = new SimpleStringProperty(type);
    }

    public StringProperty propertyType() {
        return type;
    }

    public StringProperty propertyDescription() {
        return description;
    }

    /** The icon MCC shows beside the notification: none in this stand-in. */
    public ImageView getImage() {
        return new ImageView();
    }

    @Override
    public String toString() {
        return type.get() + ": " + description.get();
    }
}
