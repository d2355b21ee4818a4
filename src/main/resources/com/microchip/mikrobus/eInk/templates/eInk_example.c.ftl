/*
 * eINK click - eInk_example.c
 * Displays the four available shades as four bands across the panel
 * (eInk_setup() already ran from the system initializer).
 */
#include "eInk_example.h"
#include "eInkDrivers/eInk.h"

void eInk_example(void)
{
    static const uint8_t shades[4] = { EINK_WHITE, EINK_LIGHT_GREY, EINK_DARK_GREY, EINK_BLACK };
    uint8_t row[EINK_ROW_BYTES];
    uint8_t y;
    uint8_t x;

    eInk_setCursor(0u, 0u);
    eInk_command(EINK_CMD_WRITE_RAM);
    for (y = 0u; y < EINK_HEIGHT; y++) {
        uint8_t shade = shades[(uint16_t)y * 4u / EINK_HEIGHT];

        for (x = 0u; x < EINK_ROW_BYTES; x++) {
            row[x] = shade;
        }
        eInk_writeRow(row);
    }
    eInk_update();
    eInk_sleep();
}
