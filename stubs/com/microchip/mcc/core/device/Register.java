/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.device;

/** A device register: its alias (C name) and the default option of its one setting. */
public class Register {

    private final String alias;
    private final Setting setting;

    public Register(String alias, String defaultOption) {
        this.alias = alias;
        this.setting = new Setting(defaultOption);
    }

    public String getAlias() {
        return alias;
    }

    public Setting getSettingByAlias(String settingAlias) {
        return alias.equals(settingAlias) ? setting : null;
    }

    @Override
    public String toString() {
        return alias;
    }

    /** A setting of a register and its default option. */
    public static class Setting {
        private final String defaultOption;

        Setting(String defaultOption) {
            this.defaultOption = defaultOption;
        }

        public String getDefaultOption() {
            return defaultOption;
        }
    }
}
