/* 4x4 RGB click - RGB4x4.h
 * 16 cascaded "intelligent" RGB LEDs (WS2812 type) on one data line (IN). */
#ifndef RGB4X4_H
#define RGB4X4_H

#include <stdint.h>

#define RGB4X4_LEDS     16U
#define RGB4X4_COLUMNS  4U

void RGB4x4_Initialize(void);
void RGB4x4_SetPixel(uint8_t index, uint8_t red, uint8_t green, uint8_t blue);
void RGB4x4_SetPixelXY(uint8_t x, uint8_t y, uint8_t red, uint8_t green, uint8_t blue);
void RGB4x4_Fill(uint8_t red, uint8_t green, uint8_t blue);
void RGB4x4_Clear(void);
/* sends the frame; keep interrupts off while it runs, the timing is tight */
void RGB4x4_Show(void);

#endif /* RGB4X4_H */
