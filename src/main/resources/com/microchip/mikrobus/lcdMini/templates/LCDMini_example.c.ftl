/*
 * LCD mini click - lcd_example.c
 * Example of displaying text on the screen.
 */
#include "LCDMiniDrivers/lcd.h"
#include "lcd_example.h"

void lcd_example(void)
{
    lcd_clear();
    lcd_setCursor(0, 0);
    lcd_puts("  LCD mini click");
    lcd_setCursor(1, 0);
    lcd_puts("Hello, Microchip");
}
