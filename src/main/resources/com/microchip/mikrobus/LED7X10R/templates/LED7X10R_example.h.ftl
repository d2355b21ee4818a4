/*
 * 7x10 R click - LED7X10R_example.h
 */
#ifndef LED7X10R_EXAMPLE_H
#define LED7X10R_EXAMPLE_H

#define LED7X10R_EXAMPLE_SCROLL_FRAMES  12   /* refreshes per scroll step */
#define LED7X10R_EXAMPLE_LOGO_FRAMES    150  /* refreshes showing the logo */

/* Scrolls "MICROCHIP" across the matrix, then shows the Microchip logo. */
void LED7X10R_Example(void);

#endif /* LED7X10R_EXAMPLE_H */
