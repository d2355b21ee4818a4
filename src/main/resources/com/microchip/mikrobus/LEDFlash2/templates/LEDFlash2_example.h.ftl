/*
 * LED Flash 2 click
 * File: LEDFlash2_example.h - example API
 */
#ifndef LEDFLASH2_EXAMPLE_H
#define LEDFLASH2_EXAMPLE_H

/* Enables the flash for a short pulse; call it from main() after LEDFlash2_Initialize(). */
void LEDFlash2_Example(void);

#endif /* LEDFLASH2_EXAMPLE_H */
