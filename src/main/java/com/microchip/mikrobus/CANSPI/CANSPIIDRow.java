/*
 * Holds one acceptance-table row as four tracked JavaFX string properties: ID, mask, filter and
 * receive buffer. The viewer binds table columns to the property accessors, and the model flattens
 * rows through toList. Getters and setters always go through the same property objects, so table
 * cells and code see one value.
 */
package com.microchip.mikrobus.CANSPI;

import com.microchip.mcc.core.annotation.MCCTrackedProperty;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class CANSPIIDRow {
    @MCCTrackedProperty
    public final StringProperty canID = new SimpleStringProperty();
    @MCCTrackedProperty
    public final StringProperty canMask = new SimpleStringProperty();
    @MCCTrackedProperty
    public final StringProperty canFilter = new SimpleStringProperty();
    @MCCTrackedProperty
    public final StringProperty canReceiveBuffer = new SimpleStringProperty();

    /**
     * The empty constructor leaves all four properties holding null until they are set.
     */
    public CANSPIIDRow(){
    }

    /**
     * Arguments are stored in the order ID, mask, filter, buffer; swapping them would put values
     * in the wrong columns.
     */
    public CANSPIIDRow(String canIDStr, String canMaskStr, String canFilterStr, String canReceiveBufferStr){
        setCanID(canIDStr);
        setCanMask(canMaskStr);
        setCanFilter(canFilterStr);
        setCanReceiveBuffer(canReceiveBufferStr);
    }

        public final StringProperty canIDProperty(){
            return this.canID;
        }

        public final String getCanID(){
            return this.canIDProperty().get();
        }

        public final void setCanID(String canID){
            this.canIDProperty().set(canID);
        }

        public final StringProperty canMaskProperty(){
            return this.canMask;
        }

        public final String getCanMask(){
            return this.canMask.get();
        }

        public final void setCanMask(String canMask){
            this.canMaskProperty().set(canMask);
        }

        public final StringProperty canFilterProperty(){
            return this.canFilter;
        }

        public final String getCanFilter(){
            return this.canFilter.get();
        }

        public final void setCanFilter(String canFilter){ this.canFilter.set(canFilter);
    }

        public final StringProperty canReceiveBufferProperty(){
            return this.canReceiveBuffer;
        }

        public final String getCanReceiveBuffer(){
            return this.canReceiveBuffer.get();
        }

        public final void setCanReceiveBuffer(String canReceiveBuffer){ this.canReceiveBuffer.set(canReceiveBuffer);
    }

        @Override
        public String toString(){
            String data = String.format("{ %s, %s, %s %s}",this.getCanID(),this.getCanMask(),this.getCanFilter(), this.getCanReceiveBuffer());
            return data;
        }

    /**
     * Returns a new list in the fixed order ID, mask, filter, buffer. A row built as ("0x123",
     * "Acceptance Mask 0", "Filter 0", "RXB0") yields those four strings in that order, and a null
     * field stays a null entry.
     */
    public List<String> toList(){
        List<String> canIDList = new ArrayList<>();
        canIDList.add(getCanID());
        canIDList.add(getCanMask());
        canIDList.add(getCanFilter());
        canIDList.add(getCanReceiveBuffer());
        return  canIDList;
    }

}
