/*
 * Keeps the observable list of CAN ID rows that the viewer's table shows, and on refreshModel
 * derives three flat lists from it.
 */
package com.microchip.mikrobus.MCP25625;

import com.microchip.mcc.core.annotation.MCCTrackedProperty;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class MCP25625_CANModel extends MIKROBASEViewer {

    
    /**
     * Handed to the viewer's table through getData, so changes made here appear there.
     */
    @MCCTrackedProperty
    public ObservableList<MCP25625_CANIDRow> data= FXCollections.observableArrayList(); 
    
    private List<String> signalValues = new ArrayList<>();
    private List<String> dataValues = new ArrayList<>();
    private List<List<String>> rows = new ArrayList<>(); 
    
    public ObservableList<MCP25625_CANIDRow> getData() {
        return data;
    }

    public void add(MCP25625_CANIDRow canRow) {
        data.add(canRow);
    }
    
    public void remove(MCP25625_CANIDRow canRow) {
        // Removes the first equal row; rows do not override equals, so only that same object
        // matches.
        data.remove(canRow);
    }
    
     public void removeAll() {
        data.clear();
    }
     
    /**
     * Clears and rebuilds all three lists in row order. A row 0x123 with Acceptance Mask 0 yields
     * signal 0x123, data entry 0x123_Data[Acceptance Mask 0] and its four-value list.
     */
    public void refreshModel (){
        signalValues.clear();
        dataValues.clear();
        rows.clear();
        for(int i = 0; i< data.size(); i++){
            signalValues.add(data.get(i).getCanID());
            dataValues.add(data.get(i).getCanID() + "_Data["+String.format("%s", data.get(i).getCanMask())+"]");
            rows.add(data.get(i).toList());
            }

    } 
}
