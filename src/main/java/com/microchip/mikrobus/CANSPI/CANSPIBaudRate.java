package com.microchip.mikrobus.CANSPI;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedList;
import java.util.List;

/**
 * This class contains methods for calculating segments of CAN baudrate
 */
public class CANSPIBaudRate {

    /**
     * This function returns TQ values for which BRP = Fclock / (2*TQ*Baud) - 1 is a whole number from 0 to 63.
     *
     * @param clockFreq Clock Frequency for which TQ needs to be calculated.
     * @param baudFreq Baudrate for which TQ needs to be calculated
     * @return List of TQs which satisfy the equation
     */
    List<Integer> getAllTQs(BigDecimal clockFreq, BigDecimal baudFreq){
        // Tries every TQ from 8 to 25. For example, a 16 MHz clock at 500 kbaud gives BRP 1 for TQ
        // 8 and BRP 0 for TQ 16, so both are kept.
        List<Integer> validTqs = new LinkedList<>();
        Integer localTQ = 8;
        while (localTQ < 26){
            BigDecimal lowFactor = new BigDecimal("2");
            lowFactor = lowFactor.multiply(baudFreq);
            BigDecimal topFactor = clockFreq;
            // Both divisions floor to 9 decimals, so BRP counts as whole only when it is exact to
            // that precision.
            topFactor = topFactor.divide(new BigDecimal(localTQ.toString()), 9, BigDecimal.ROUND_FLOOR);
            BigDecimal brpDecimal = topFactor.divide(lowFactor, 9, BigDecimal.ROUND_FLOOR);
            brpDecimal = brpDecimal.subtract(new BigDecimal("1"));
            // compareTo ignores scale, so this equality holds only when BRP has no fractional
            // part.
            BigDecimal tmp = brpDecimal.divide(new BigDecimal("1"), 0, BigDecimal.ROUND_FLOOR);
            if(tmp.compareTo(brpDecimal) == 0 && brpDecimal.compareTo(BigDecimal.ZERO) >= 0 & brpDecimal.compareTo(new BigDecimal("64")) < 0){
                validTqs.add(localTQ);
            }
            localTQ++;
        }
        return validTqs;
    }

    /**
     * This function returns possible sample points for a Baudrate from list of TQs calculated for that
     * baudrate.
     *
     * @param tq TQ from which sample points need to be calculated.
     * @return Possible sample points with Sync Segment, Prop Segment and Phase1 segment and Phase2 segment for given TQ.
     */
    List<List<Integer>> getSamplePoints(Integer tq){
        // Sync is fixed at 1, prop and phase 1 run from 1 to 8, and phase 2 from 2 to 8. Because
        // of this, any tq below 5 or above 25 gives an empty list.
        List<List<Integer>> points = new LinkedList<>();
        Integer propTime = 1;
        Integer phase1Time = 1;
        Integer phase2Time = 2;

        while (propTime < 9){
            phase1Time = 1;
            while (phase1Time < 9){
                phase2Time = 2;
                while (phase2Time < 9){

                    if(1+propTime+phase1Time+phase2Time == tq){
                        BigDecimal samplePoint = new BigDecimal("1");
                        samplePoint = samplePoint.add(new BigDecimal(propTime));
                        samplePoint = samplePoint.add(new BigDecimal(phase1Time));
                        samplePoint = samplePoint.divide(new BigDecimal(tq), 5, RoundingMode.FLOOR);
                        // The bounds are strict. For example, with tq 16, segments 1, 5, 6, 4 give
                        // 12/16 = 0.75 and are kept.
                        if (samplePoint.compareTo(new BigDecimal("0.50")) > 0 && samplePoint.compareTo(new BigDecimal("0.81")) < 0){
                            List<Integer> nl = new LinkedList<>();
                            nl.add(1);
                            nl.add(propTime);
                            nl.add(phase1Time);
                            nl.add(phase2Time);
                            points.add(nl);                        }
                    }
                    phase2Time++;
                }
                phase1Time++;
            }
            propTime++;
        }
        return points;
    }

    /**
     * This function calculates sample point value for the segments.
     *
     * @param points List containing values of Sync time(always 1), Prop segment, Phase 1 Time, Phase 2 Time.
     * @return Sample Point values for that sequence of segment lengths.
     */
    BigDecimal samplePoint(List<Integer> points){
        // Returns a percentage floored to 4 decimals before scaling, so 1, 5, 6, 4 gives 75.0000.
        // A list of any other size gives 0.
        if(points.size() == 4) {
            BigDecimal p1 = new BigDecimal(points.get(0));
            BigDecimal p2 = new BigDecimal(points.get(1));
            BigDecimal p3 = new BigDecimal(points.get(2));
            BigDecimal p4 = new BigDecimal(points.get(3));
            BigDecimal hf = p1;
            hf = hf.add(p2);
            hf = hf.add(p3);
            BigDecimal lf = p1;
            lf = lf.add(p2);
            lf = lf.add(p3);
            lf = lf.add(p4);
            BigDecimal sp = hf.divide(lf, 4, RoundingMode.FLOOR);
            sp = sp.multiply(new BigDecimal("100"));
            return sp;
        } else {
            return new BigDecimal("0");
        }
    }

    /**
     * This function returns point of maximum value of sample point from all possible segment lengths of a given TQ.
     *
     * @param tq TQ from which sample points need to be calculated.
     * @return List containing values of Sync time(always 1), Prop segment, Phase 1 Time, Phase 2 Time
     * which will give maximum sample point for particular TQ.
     */
    List<Integer> getMaximumSamplePoint(Integer tq){
        List<List<Integer>> tq_list = getSamplePoints(tq);
        List<Integer> pt = new LinkedList<>();
        BigDecimal maxSample = new BigDecimal("0");
        for(List<Integer> points: tq_list){
            // Strict greater-than keeps the first combination found among equal maxima. If no
            // combination qualifies, the result is an empty list.
            if(samplePoint(points).compareTo(maxSample) > 0){
               maxSample = samplePoint(points);
               pt = points;
            }
        }
        return pt;
    }


}
