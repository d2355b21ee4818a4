/*
 * LED Driver 2 click
 * File: LEDDRIVER2_example.h - example API
 */
#ifndef LEDDRIVER2_EXAMPLE_H
#define LEDDRIVER2_EXAMPLE_H

/* Sets up the click and fades the LED up and down; call it repeatedly from main(). */
void LEDDRIVER2_Example(void);

#endif /* LEDDRIVER2_EXAMPLE_H */
