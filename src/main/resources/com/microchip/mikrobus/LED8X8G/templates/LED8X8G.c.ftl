/*
 * 8x8 G click - LED8X8G.c
 */
#include "${DELAYFunctions.delayHeader}"
#include "MAX7219.h"
#include "LED8X8G.h"

static uint8_t LED8X8G_rows[LED8X8G_SIZE];

void LED8X8G_Initialize(void)
{
    MAX7219_Initialize();
    LED8X8G_Clear();
    LED8X8G_Update();
}

void LED8X8G_Clear(void)
{
    uint8_t y;
    for (y = 0; y < LED8X8G_SIZE; y++) {
        LED8X8G_rows[y] = 0;
    }
}

void LED8X8G_SetPixel(uint8_t x, uint8_t y, bool on)
{
    if (x >= LED8X8G_SIZE || y >= LED8X8G_SIZE) {
        return;
    }
    if (on) {
        LED8X8G_rows[y] |= (uint8_t)(0x80 >> x);
    } else {
        LED8X8G_rows[y] &= (uint8_t)~(0x80 >> x);
    }
}

void LED8X8G_Update(void)
{
    uint8_t y;
    for (y = 0; y < LED8X8G_SIZE; y++) {
        MAX7219_Write((uint8_t)(MAX7219_DIGIT0 + y), LED8X8G_rows[y]);
    }
}

void LED8X8G_Pause(uint16_t ms)
{
    ${DELAYFunctions.delayMs}(ms);
}
