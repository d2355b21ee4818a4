/* 4x4 RGB click - RGB4x4_example_moving.c
 * Two LEDs travel around the screen in opposite directions. */
#include <stdbool.h>
#include <stdint.h>
#include "RGB4x4_example_moving.h"
#include "RGB4x4.h"
#include "${DELAYFunctions.delayHeader}"

/* the 12 outer LEDs in clockwise order, as (x, y) */
static const uint8_t ring[12][2] = {
    {0, 0}, {1, 0}, {2, 0}, {3, 0}, {3, 1}, {3, 2},
    {3, 3}, {2, 3}, {1, 3}, {0, 3}, {0, 2}, {0, 1}
};

void RGB4x4_Example_Moving(void)
{
    static bool ready = false;
    static uint8_t first = 0U;
    static uint8_t second = 6U;

    if (!ready)
    {
        RGB4x4_Initialize();
        ready = true;
    }
    RGB4x4_Clear();
    RGB4x4_SetPixelXY(ring[first][0], ring[first][1], 40U, 0U, 0U);
    RGB4x4_SetPixelXY(ring[second][0], ring[second][1], 0U, 40U, 0U);
    RGB4x4_Show();

    first = (uint8_t)((first + 1U) % 12U);
    second = (uint8_t)((second + 11U) % 12U);
    ${DELAYFunctions.delayMs}(120);
}
