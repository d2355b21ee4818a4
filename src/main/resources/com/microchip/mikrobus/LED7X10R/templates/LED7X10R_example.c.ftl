/*
 * 7x10 R click - LED7X10R_example.c
 * This example scrolls MICROCHIP and displays the Microchip logo.
 */
#include <stdint.h>
#include "LED7X10R.h"
#include "LED7X10R_example.h"

/* 5x7 columns (bit 0 = top row) of the letters the example needs */
static const uint8_t glyphC[5] = { 0x3E, 0x41, 0x41, 0x41, 0x22 };
static const uint8_t glyphH[5] = { 0x7F, 0x08, 0x08, 0x08, 0x7F };
static const uint8_t glyphI[5] = { 0x00, 0x41, 0x7F, 0x41, 0x00 };
static const uint8_t glyphM[5] = { 0x7F, 0x02, 0x0C, 0x02, 0x7F };
static const uint8_t glyphO[5] = { 0x3E, 0x41, 0x41, 0x41, 0x3E };
static const uint8_t glyphP[5] = { 0x7F, 0x09, 0x09, 0x09, 0x06 };
static const uint8_t glyphR[5] = { 0x7F, 0x09, 0x19, 0x29, 0x46 };

static const uint8_t *const text[] = {
    glyphM, glyphI, glyphC, glyphR, glyphO, glyphC, glyphH, glyphI, glyphP
};
#define TEXT_LENGTH   (sizeof text / sizeof text[0])
#define TEXT_COLUMNS  (TEXT_LENGTH * 6u)

/* logo: a ring around the "M" wave, bit 9 = leftmost column */
static const uint16_t logo[LED7X10R_ROWS] = { 0x0FC, 0x102, 0x249, 0x2B5, 0x333, 0x102, 0x0FC };

static uint8_t textColumn(int16_t index)
{
    if (index < 0 || index >= (int16_t)TEXT_COLUMNS || (index % 6) == 5) {
        return 0;                           /* blank margins and letter spacing */
    }
    return text[index / 6][index % 6];
}

void LED7X10R_Example(void)
{
    int16_t offset;
    uint8_t c, f;

    LED7X10R_Initialize();
    for (offset = -LED7X10R_COLUMNS; offset <= (int16_t)TEXT_COLUMNS; offset++) {
        for (c = 0; c < LED7X10R_COLUMNS; c++) {
            LED7X10R_SetColumn(c, textColumn(offset + c));
        }
        for (f = 0; f < LED7X10R_EXAMPLE_SCROLL_FRAMES; f++) {
            LED7X10R_Refresh();
        }
    }
    for (c = 0; c < LED7X10R_ROWS; c++) {
        LED7X10R_SetRow(c, logo[c]);
    }
    for (f = 0; f < LED7X10R_EXAMPLE_LOGO_FRAMES; f++) {
        LED7X10R_Refresh();
    }
}
