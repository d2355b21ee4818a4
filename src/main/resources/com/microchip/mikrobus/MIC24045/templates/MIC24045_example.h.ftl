/* MIC24045 click - MIC24045_example.h */
#ifndef MIC24045_EXAMPLE_H
#define MIC24045_EXAMPLE_H

#define MIC24045_SWEEP_LOW_MV   1980U
#define MIC24045_SWEEP_HIGH_MV  3420U
#define MIC24045_SWEEP_STEP_MV  30U

/* call from the main loop: moves the output one step per call */
void MIC24045_Example(void);

#endif /* MIC24045_EXAMPLE_H */
