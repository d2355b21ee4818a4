/*
 * DAC click example - DAC_example.h
 * Ramps the DAC output up to 5 V, then back down, in 0.5 V increments.
 */
#ifndef DAC_EXAMPLE_H
#define DAC_EXAMPLE_H

#define DAC_EXAMPLE_STEP_MV   500U
#define DAC_EXAMPLE_TOP_MV    5000U
#define DAC_EXAMPLE_DWELL_MS  500U

void DAC_Example(void);

#endif /* DAC_EXAMPLE_H */
