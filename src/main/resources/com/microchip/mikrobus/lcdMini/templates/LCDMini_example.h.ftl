/*
 * LCD mini click - lcd_example.h
 */
#ifndef LCD_EXAMPLE_H
#define LCD_EXAMPLE_H

/* Writes two lines of text; lcd_setup() runs with the system initialisation. */
void lcd_example(void);

#endif /* LCD_EXAMPLE_H */
