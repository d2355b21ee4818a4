/*
 * 7seg click - LED7Seg.h
 * Two 7-segment digits behind two 74HC595 shift registers (SPI configuration "${spi_configuration}").
 */
#ifndef LED7SEG_H
#define LED7SEG_H

#include <stdint.h>

#define LED7SEG_DOT  0x01   /* decimal point segment bit */

void LED7Seg_Initialize(void);
void LED7Seg_WriteSegments(uint8_t left, uint8_t right);   /* raw segment patterns */
void LED7Seg_ShowNumber(uint8_t number);                   /* 0 .. 99 */
void LED7Seg_Clear(void);

#endif /* LED7SEG_H */
