/*
 * 8x8 G click - LED8X8G.h
 * 8x8 green LED matrix: a frame buffer written to the MAX7219.
 */
#ifndef LED8X8G_H
#define LED8X8G_H

#include <stdbool.h>
#include <stdint.h>

#define LED8X8G_SIZE  8

void LED8X8G_Initialize(void);
void LED8X8G_Clear(void);
void LED8X8G_SetPixel(uint8_t x, uint8_t y, bool on);   /* x = column, y = row */
void LED8X8G_Update(void);                              /* sends the frame to the MAX7219 */
void LED8X8G_Pause(uint16_t ms);

#endif /* LED8X8G_H */
