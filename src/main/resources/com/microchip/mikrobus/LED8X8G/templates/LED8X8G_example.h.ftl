/*
 * 8x8 G click - LED8X8G_example.h
 */
#ifndef LED8X8G_EXAMPLE_H
#define LED8X8G_EXAMPLE_H

#define LED8X8G_EXAMPLE_FRAME_MS  120   /* time between two pong frames */

/* Draws one frame of a two-paddle pong game; call it in the main loop.
 * LED8X8G_Initialize() runs with the system initialisation. */
void LED8X8G_Example(void);

#endif /* LED8X8G_EXAMPLE_H */
