/*
 * Heart rate click - heartrate.h
 * MAX30100 set up from the MCC settings and a simple beat detector.
 */
#ifndef HEARTRATE_H
#define HEARTRATE_H

#include <stdbool.h>
#include <stdint.h>

#define HEARTRATE_SAMPLE_RATE  ${srSelect?remove_beginning("SR")}u   /* samples per second */

bool     HeartRate_Initialize(void);          /* false if no MAX30100 answers */
bool     HeartRate_ReadSample(uint16_t *ir, uint16_t *red);
bool     HeartRate_ProcessSample(uint16_t ir); /* true on a detected beat */
uint16_t HeartRate_GetBpm(void);              /* 0 until two beats were seen */

#endif /* HEARTRATE_H */
