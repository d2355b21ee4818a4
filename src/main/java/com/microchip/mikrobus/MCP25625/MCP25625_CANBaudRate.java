/*
 * Searches CAN bit-timing settings for a given oscillator and bus rate. getAllTQs finds the
 * quanta-per-bit counts whose prescaler comes out whole, and getSamplePoints lists the segment
 * splits for one count. samplePoint turns a split into a percentage, and getMaximumSamplePoint
 * picks the split with the highest one.
 */
package com.microchip.mikrobus.MCP25625;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedList;
import java.util.List;

public class MCP25625_CANBaudRate {

    /**
     * Tries 8 to 25 quanta per bit. For 16 MHz and 500 kHz, 8 gives BRP 1 and 16 gives 0, and both
     * are kept, while 10 gives 0.6 and is skipped.
     */
    List<Integer> getAllTQs(BigDecimal clockFreq, BigDecimal baudFreq) {
        final Integer maxTQs = 25;
        final Integer minTQs = 8;
        final BigDecimal maxBRP = new BigDecimal("64");
        BigDecimal minBRP = new BigDecimal("0");
        List<Integer> validTqs = new LinkedList<>();

        //Calculate BRP, following is the equation:
        //BRP = (FOSC/(2 * N * FCAN)) -1

        for (Integer localTQ = minTQs; localTQ < maxTQs+1; localTQ++) {
            BigDecimal lowFactor = new BigDecimal("2");
            lowFactor = lowFactor.multiply(baudFreq);
            BigDecimal topFactor = clockFreq;
            topFactor = topFactor.divide(new BigDecimal(localTQ.toString()), 9, RoundingMode.FLOOR);
            BigDecimal brpDecimal = topFactor.divide(lowFactor,9,  RoundingMode.FLOOR);
            brpDecimal = brpDecimal.subtract(new BigDecimal("1"));
            // compareTo ignores scale, so 1.000000000 equals its floored value 1 and the count is
            // kept when BRP is whole and 0 <= BRP < 64.
            BigDecimal temp = brpDecimal.divide(new BigDecimal("1"), 0, RoundingMode.FLOOR);

            if (temp.compareTo(brpDecimal) == 0 &  (brpDecimal.compareTo(minBRP)>=0) & (brpDecimal.compareTo(maxBRP)<0)) {
                validTqs.add(localTQ);

            }
        }
        return validTqs;
    }

    /**
     * Each result is [sync 1, prop, phase1, phase2], with prop and phase1 in 1–8 and phase2 in
     * 2–8, summing to tq and sampling strictly between 50% and 81%. For tq 8, [1,1,3,3] (5/8) is
     * kept and [1,1,1,5] (3/8) is not.
     */
    List<List<Integer>> getSamplePoints(Integer tq) {
        List<List<Integer>> points = new LinkedList<>();
        for (Integer propTime = 1; propTime < 9; propTime++)
            for (Integer phase1Time = 1; phase1Time < 9; phase1Time++)
                for (Integer phase2Time = 2; phase2Time < 9; phase2Time++) {
                    if (1 + propTime + phase1Time + phase2Time == tq) {
                        BigDecimal samplePoint = new BigDecimal("1");
                        samplePoint = samplePoint.add(new BigDecimal(propTime));
                        samplePoint = samplePoint.add(new BigDecimal(phase1Time));
                        samplePoint = samplePoint.divide(new BigDecimal(tq), 5, RoundingMode.FLOOR);
                        if (samplePoint.compareTo(new BigDecimal("0.5")) > 0 && samplePoint.compareTo(new BigDecimal("0.81")) < 0) {
                            List<Integer> nl = new LinkedList<>();
                            nl.add(1);
                            nl.add(propTime);
                            nl.add(phase1Time);
                            nl.add(phase2Time);
                            points.add(nl);
                        }
                    }
                }
        return points;
    }

    /**
     * Divides the sum of the first three entries by the sum of all four, floors it to 4 decimals
     * and multiplies by 100, so [1,1,3,3] gives 62.5000; any other list size gives 0.
     */
    BigDecimal samplePoint(List<Integer> points) {
        if (points.size() == 4) {
            BigDecimal p1 = new BigDecimal(points.get(0));
            BigDecimal p2 = new BigDecimal(points.get(1));
            BigDecimal p3 = new BigDecimal(points.get(2));
            BigDecimal p4 = new BigDecimal(points.get(3));
            BigDecimal hf = p1.add(p2).add(p3);
            BigDecimal lf = p1.add(p2).add(p3).add(p4);
            BigDecimal sp = hf.divide(lf, 4, RoundingMode.FLOOR);
            sp = sp.multiply(new BigDecimal("100"));
            return sp;
        } else
            return new BigDecimal(0);



    }

    /**
     * Only a strictly larger value replaces the best, so ties keep the earliest split; for tq 8
     * this returns [1,1,4,2] (75%). With no qualifying split the list is empty.
     */
    List<Integer> getMaximumSamplePoint(Integer tq) {
        List<List<Integer>> tq_list = getSamplePoints(tq);
        List<Integer> pt = new LinkedList<>();
        BigDecimal maxSample = new BigDecimal("0");
        for (List<Integer> points: tq_list) {
            if (samplePoint(points).compareTo(maxSample)>0) {
                maxSample = samplePoint(points);
                pt = points;
            }
        }
        return pt;
    }

}
