/*
 * 8x8 G click - MAX7219.h
 * Maxim MAX7219 LED display driver on SPI (configuration "${spi_configuration}").
 */
#ifndef MAX7219_H
#define MAX7219_H

#include <stdint.h>

#define MAX7219_NOOP          0x00
#define MAX7219_DIGIT0        0x01   /* DIGIT0..DIGIT7 = 0x01..0x08 */
#define MAX7219_DECODE_MODE   0x09
#define MAX7219_INTENSITY     0x0A
#define MAX7219_SCAN_LIMIT    0x0B
#define MAX7219_SHUTDOWN      0x0C
#define MAX7219_DISPLAY_TEST  0x0F

void MAX7219_Initialize(void);
void MAX7219_Write(uint8_t reg, uint8_t data);
void MAX7219_SetIntensity(uint8_t level);   /* 0 .. 15 */
void MAX7219_Shutdown(uint8_t off);

#endif /* MAX7219_H */
