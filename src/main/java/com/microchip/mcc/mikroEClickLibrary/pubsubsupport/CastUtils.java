/*
 * Rebuilds a loosely typed map of maps into a typed nested HashMap. Each key and value is
 * converted through the core CastUtils.convertObject with the given classes. Entries whose
 * conversion yields null are dropped.
 */
package com.microchip.mcc.mikroEClickLibrary.pubsubsupport;

import java.util.HashMap;
import java.util.Map;

public class CastUtils {
    
	/**
	 * Returns null when the object is null or not a Map. It also returns null as soon as any
	 * non-null outer value is not a Map. A null outer or inner value is kept as null under its
	 * converted key.
	 */
	public static <A,B,C> Map<A, Map<B,C>> castToMapOfMap(Object object, Class<? extends A> clazzA,
                Class<? extends B> clazzB, Class<? extends C> clazzC) {
		if (null == object) {
			return null;
		}
		if (!(object instanceof Map)) {
			return null;
		}
		Map<?, ?> castMap = (Map<?, ?>) object;
		Map<A, Map<B,C>> finalMap = new HashMap<>();
		for (Map.Entry<?, ?> entry : castMap.entrySet()) {
                    A a= com.microchip.mcc.core.util.CastUtils.convertObject(entry.getKey(),clazzA);
                    if (a == null) {
				continue;
			}
			if (entry.getValue() == null) {
				finalMap.put(a, null);
				continue;
			}                        
			if (!(entry.getValue() instanceof Map)) {
				return null;
			}
                        
                        Map<?, ?> castMapMap = (Map<?, ?>) entry.getValue();
                        Map<B, C> finalSubMap = new HashMap<>();
			for (Map.Entry<?, ?> subEntry : castMapMap.entrySet()) {
				B b= com.microchip.mcc.core.util.CastUtils.convertObject(subEntry.getKey(),clazzB);
				if (b == null) {
					continue;
				}
				if (subEntry.getValue() == null) {
					finalSubMap.put(b, null);
					continue;
				}
                                C c= com.microchip.mcc.core.util.CastUtils.convertObject(subEntry.getValue(),clazzC);
                                if(c == null){
                                    continue;
                                } 
                                finalSubMap.put(b, c);
                                // The outer key is stored only once at least one inner entry
                                // converts. So a non-null inner map with no convertible entries
                                // leaves its outer key absent from the result, unlike a null inner
                                // value.
                                finalMap.put(a, finalSubMap);
			}
		}
		return finalMap;
	}

}
