/*
 * MCP1664 click
 * File: MCP1664_example.c - sets the brightness
 */
#include "MCP1664_example.h"
#include "MCP1664.h"

#define MCP1664_EXAMPLE_HOLD 50000u     /* calls spent at each level once reached */

void MCP1664_Example(void)
{
    static const uint8_t levels[] = { MCP1664_INIT_BRIGHTNESS, 100u, 25u, 0u };
    static uint8_t step = 0;
    static uint16_t hold = 0;
    uint16_t target = (uint16_t)(((uint32_t)MCP1664_DUTY_MAX * MCP1664_GetBrightness()) / 100u);

    if (MCP1664_GetDuty() != target)
    {
        return;                 /* the timer is still fading to the level */
    }
    if (hold++ < MCP1664_EXAMPLE_HOLD)
    {
        return;
    }
    hold = 0;
    MCP1664_SetBrightness(levels[step]);
    step = (uint8_t)((step + 1u) % (sizeof(levels) / sizeof(levels[0])));
}
