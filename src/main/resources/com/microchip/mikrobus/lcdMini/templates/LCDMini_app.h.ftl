/*
 * LCD mini click - LCDMiniDrivers/lcd.h
 * 2x16 character LCD (HD44780 compatible, 4-bit) behind the MCP23S17, SPI configuration "${spi_configuration}".
 */
#ifndef LCD_H
#define LCD_H

#include <stdint.h>

#define LCD_ROWS      2
#define LCD_COLUMNS   16
#define LCD_CONTRAST  100   /* MCP4161 wiper at start-up */

void lcd_setup(void);                        /* expander, contrast, LCD init */
void lcd_command(uint8_t command);
void lcd_clear(void);
void lcd_setCursor(uint8_t row, uint8_t column);
void lcd_putc(char c);
void lcd_puts(const char *text);
void lcd_setContrast(uint16_t wiper);

#endif /* LCD_H */
