/*
 * 7seg click - LED7Seg_example.h
 */
#ifndef LED7SEG_EXAMPLE_H
#define LED7SEG_EXAMPLE_H

#define LED7SEG_EXAMPLE_STEP_MS  250   /* time each number is shown */

/* Counts from 0 to 99 on the display. */
void LED7Seg_Example(void);

#endif /* LED7SEG_EXAMPLE_H */
