/*
 * LCD mini click - LCDMiniDrivers/lcd.c
 * Port B of the expander: GPB2 = RS, GPB3 = E, GPB4..GPB7 = D4..D7.
 */
#include "../${DELAYFunctions.delayHeader}"
#include "expander.h"
#include "digipot.h"
#include "lcd.h"

#define LCD_RS  0x04
#define LCD_E   0x08

static void lcd_writeNibble(uint8_t nibble, uint8_t rs)
{
    uint8_t port = (uint8_t)((nibble << 4) | rs);
    expander_setPortB(port | LCD_E);
    expander_setPortB(port);              /* data latched on the falling edge of E */
}

static void lcd_write(uint8_t value, uint8_t rs)
{
    lcd_writeNibble(value >> 4, rs);
    lcd_writeNibble(value & 0x0F, rs);
    ${DELAYFunctions.delayUs}(50);
}

void lcd_command(uint8_t command)
{
    lcd_write(command, 0);
    if (command <= 0x03) {
        ${DELAYFunctions.delayMs}(2);                  /* clear / home */
    }
}

void lcd_setup(void)
{
    expander_initialize();
    digipot_initialize();
    lcd_setContrast(LCD_CONTRAST);

    ${DELAYFunctions.delayMs}(40);
    lcd_writeNibble(0x03, 0);             /* reset sequence into 4-bit mode */
    ${DELAYFunctions.delayMs}(5);
    lcd_writeNibble(0x03, 0);
    ${DELAYFunctions.delayUs}(150);
    lcd_writeNibble(0x03, 0);
    lcd_writeNibble(0x02, 0);
    lcd_command(0x28);                    /* 4-bit, 2 lines, 5x8 */
    lcd_command(0x0C);                    /* display on, cursor off */
    lcd_command(0x06);                    /* increment, no shift */
    lcd_clear();
}

void lcd_clear(void)
{
    lcd_command(0x01);
}

void lcd_setCursor(uint8_t row, uint8_t column)
{
    lcd_command((uint8_t)(0x80 | ((row ? 0x40 : 0x00) + (column % LCD_COLUMNS))));
}

void lcd_putc(char c)
{
    lcd_write((uint8_t)c, LCD_RS);
}

void lcd_puts(const char *text)
{
    while (*text) {
        lcd_putc(*text++);
    }
}

void lcd_setContrast(uint16_t wiper)
{
    digipot_setWiper(wiper);
}
