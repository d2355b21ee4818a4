/*
 * Heart rate click - heartrate_example.h
 */
#ifndef HEARTRATE_EXAMPLE_H
#define HEARTRATE_EXAMPLE_H

#include <stdint.h>

/* Call often: reads the FIFO, returns the latest bpm (0 while unknown). */
uint16_t HeartRate_Example(void);

#endif /* HEARTRATE_EXAMPLE_H */
