/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pinManager;

import java.util.Map;
import java.util.Set;

/** The functions selected on each pin. */
public class DeviceState {

    private final Map<Pin, Set<Function>> selectedFunctions;

    public DeviceState(Map<Pin, Set<Function>> selectedFunctions) {
        this.selectedFunctions = selectedFunctions;
    }

    public Map<Pin, Set<Function>> getSelectedFunctions() {
        return selectedFunctions;
    }
}
