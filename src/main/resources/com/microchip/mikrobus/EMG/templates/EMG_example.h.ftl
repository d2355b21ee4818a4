/*
 * EMG click - EMG_example.h
 * Sets up the EMG click and reports muscle activity.
 */
#ifndef EMG_EXAMPLE_H
#define EMG_EXAMPLE_H

#include <stdbool.h>
#include <stdint.h>

extern volatile uint16_t EMG_ExampleLevel;   /* latest envelope value */

/* Call from the main loop; returns true while the muscle is contracted. */
bool EMG_Example(void);

#endif /* EMG_EXAMPLE_H */
