/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.pinManager;

/** A pin function a module asks for, e.g. the INT input of a click. */
public class Function {

    private final String moduleName;
    private final String name;
    private final FunctionDirection direction;
    private final FunctionType type;

    public Function(String moduleName, String name, FunctionDirection direction, FunctionType type) {
        this.moduleName = moduleName;
        this.name = name;
        this.direction = direction;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public FunctionDirection getDirection() {
        return direction;
    }

    @Override
    public String toString() {
        return moduleName + ":" + name + " (" + direction + " " + type + ")";
    }
}
