/*
 * Keeps the observable list of ID rows that the viewer's table shows. On refreshModel it rebuilds
 * three private per-row lists from that list.
 */
package com.microchip.mikrobus.CANSPI;

import com.microchip.mcc.core.annotation.MCCTrackedProperty;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class CANSPIModel extends MIKROBASEViewer {

    @MCCTrackedProperty
    public ObservableList<CANSPIIDRow> data = FXCollections.observableArrayList();
    private List<String> signalValues = new ArrayList<>();
    private List<String> dataValues = new ArrayList<>();
    private List<List<String>> rows = new ArrayList<>();

    public ObservableList<CANSPIIDRow> getData() {
        return data;
    }

    public void add(CANSPIIDRow s) {
        data.add(s);
    }

    public void remove(CANSPIIDRow s) {
        data.remove(s);
    }

    public void removeAll(){
        data.clear();
    }

    /**
     * The three lists are cleared first so repeated calls don't duplicate entries. For a row with
     * ID "0x123" and mask "Acceptance Mask 0", the data entry is "0x123_Data[Acceptance Mask 0]".
     */
    public void refreshModel() {
        signalValues.clear();
        dataValues.clear();
        rows.clear();

        for (int i = 0; i < data.size(); i++) {
            signalValues.add(data.get(i).getCanID());
            dataValues.add(data.get(i).getCanID() + "_Data[" + String.format("%s", data.get(i).getCanMask()) + "]");
            rows.add(data.get(i).toList());
        }
    }


}
