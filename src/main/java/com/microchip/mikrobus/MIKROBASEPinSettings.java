/*
 * Builds a map from pin-operation token names to code-text snippets, and every call returns a new
 * HashMap of 25 entries, so callers may change their copy freely. The three header keys map to
 * empty strings and the rest map to C block comments, most of which have a % in the text.
 */
package com.microchip.mikrobus;

import java.util.HashMap;
import java.util.Map;

public class MIKROBASEPinSettings {
	
	/**
	 * All members are static, and the constructor does nothing.
	 */
	public MIKROBASEPinSettings() {
	}

    public static Map<String, String> getPinSettingContract() {
        Map<String, String> settingsMap = new HashMap<>();
        
        // Header entries hold empty strings rather than being left out, so lookups for these keys
        // still find a value.
        settingsMap.put("pinHeader", "");
        settingsMap.put("pinManagerHeader", "");
        settingsMap.put("portHeader", "");
        
        settingsMap.put("getInputValue", "/* get % value */");
        settingsMap.put("setOutputLevelHigh", "/* set % output high */");
        settingsMap.put("setOutputLevelLow", "/* set % output low */");
        settingsMap.put("toggleOutputLevel", "/* toggle % output */");
        
        settingsMap.put("setInput", "/* set % as input */");
        settingsMap.put("setOutput", "/* set % as output */");
        settingsMap.put("setAnalog", "/* set % as analog */");
        settingsMap.put("setDigital", "/* set % as digital */");
        
        settingsMap.put("enableWeakPullup", "/* enable weak pull up for % */");
        settingsMap.put("disableWeakPullup", "/* disable weak pull up for % */");
        
        // Unlike the per-pin entries, the interrupt-on-change enable, configuration and flag
        // snippets carry no %.
        settingsMap.put("enableInterrupt", "/* enable interrupt on change */");
        settingsMap.put("disableInterrupt", "/* disable interrupt on change */");
        settingsMap.put("enableIocConfig", "/* enable interrupt on change configuration */");
        settingsMap.put("disableIocConfig", "/* disable interrupt on change configuration */");
        
        settingsMap.put("enablePositiveInterrupt", "/* enable positive interrupt for % */");
        settingsMap.put("disablePositiveInterrupt", "/* disable positive interrupt for % */");

        settingsMap.put("enableNegativeInterrupt", "/* enable negative interrupt for % */");
        settingsMap.put("disableNegativeInterrupt", "/* disable negative interrupt for % */");
        
        settingsMap.put("checkInterruptFlag", "/* check interrupt on change flag */");
        settingsMap.put("clearInterruptFlag", "/* clear interrupt on change flag */");
        
        settingsMap.put("enableAnyEdgeInterrupt", "/* enable any edge interrupt on change for % */");
        settingsMap.put("disableAnyEdgeInterrupt", "/* disable any edge interrupt on change for % */");

        return settingsMap;
    }
}
