/* MIC33153 click - MIC33153_example.h */
#ifndef MIC33153_EXAMPLE_H
#define MIC33153_EXAMPLE_H

#include <stdint.h>

#define MIC33153_SWEEP_STEP_MV  100U

extern volatile uint16_t mic33153_vout_raw;   /* last AN reading */

/* call from the main loop: moves VOUT one step per call */
void MIC33153_Example(void);

#endif /* MIC33153_EXAMPLE_H */
