/*
 * Holds one CAN acceptance row as four tracked JavaFX string properties: ID, mask, filter and
 * receive buffer. The viewer's table columns read these properties and the model stores the rows.
 * toList and toString give the four values in that same order.
 */
package com.microchip.mikrobus.MCP25625;

import com.microchip.mcc.core.annotation.MCCTrackedProperty;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Class to store CAN ID information.
 * canID - CAN ID number.
 * canMask -  Can ID mask.
 * canFilter - CAN ID Filter.
 * canReceiveBuffer - CAN ID Receive Buffer.
 *
 */

public class MCP25625_CANIDRow {

    @MCCTrackedProperty
    public final StringProperty canID = new SimpleStringProperty();
    @MCCTrackedProperty
    public final StringProperty canMask = new SimpleStringProperty();
    @MCCTrackedProperty
    public final StringProperty canFilter = new SimpleStringProperty();
    @MCCTrackedProperty
    public final StringProperty canReceiveBuffer = new SimpleStringProperty();

    /**
     * Leaves all four properties null until set.
     */
    public MCP25625_CANIDRow() {
    }

    /**
     * Values are stored as given, with no format check; the viewer passes strings such as 0x123,
     * Acceptance Mask 0, Filter 0 and RXB0.
     */
    public MCP25625_CANIDRow(String canIDStr, String canMaskStr, String canFilterStr, String canReceiveBufferStr) {
        setCanID(canIDStr);
        setCanMask(canMaskStr);
        setCanFilter(canFilterStr);
        setCanReceiveBuffer(canReceiveBufferStr);
    }

    /**
     * Returns the property itself, so a table cell bound to it follows later setCanID calls.
     */
    public final StringProperty canIDProperty() {
        return this.canID;
    }

    public final String getCanID() {
        return this.canIDProperty().get();
    }

    public final void setCanID(final String canID) {
        this.canIDProperty().set(canID);
    }

    public final StringProperty canMaskProperty() {
        return this.canMask;
    }

    public final String getCanMask() {
        return this.canMask.get();
    }

    public final void setCanMask(final String canMask) {
        this.canMaskProperty().set(canMask);
    }

    public final StringProperty canFilterProperty() {
        return this.canFilter;
    }

    public final String getCanFilter() {
        return this.canFilter.get();
    }

    public final void setCanFilter(final String canFilter) {
        this.canFilter.set(canFilter);
    }

    public final StringProperty canReceiveBufferProperty() {
        return this.canReceiveBuffer;
    }

    public final String getCanReceiveBuffer() {
        return this.canReceiveBuffer.get();
    }

    public final void setCanReceiveBuffer(final String canReceiveBuffer) {
        this.canReceiveBuffer.set(canReceiveBuffer);
    }



    @Override
    public String toString() {
        // For example, this gives { 0x123, Acceptance Mask 0, Filter 0 RXB0}.
        String data = String.format("{ %s, %s, %s %s}", getCanID(), getCanMask(), getCanFilter(), getCanReceiveBuffer());
        return data;
    }

    /**
     * Builds a new list on each call, in the order ID, mask, filter, buffer; refreshModel in the
     * model stores these lists as its rows.
     */
    public List<String> toList() {
        List<String> canIDList = new ArrayList<>();
        canIDList.add(getCanID());
        canIDList.add(getCanMask());
        canIDList.add(getCanFilter());
        canIDList.add(getCanReceiveBuffer());
        return canIDList;
    }
}
