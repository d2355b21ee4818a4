/*
 * Thumbstick click example - EXAMPLE_ThumbStick.c
 * Reads the MCP3204 for the Thumbstick X and Y coordinates and prints them.
 */
#include <stdio.h>
#include "EXAMPLE_ThumbStick.h"
#include "${DELAYFunctions.delayHeader}"

void ThumbStick_Example(void)
{
    uint16_t rawX = MCP3204_ReadChannel(MCP3204_CH_HORIZONTAL);
    uint16_t rawY = MCP3204_ReadChannel(MCP3204_CH_VERTICAL);
    thumbstick_position_t p = ThumbStick_GetPosition();

    printf("raw X=0x%03X Y=0x%03X  X=%d Y=%d  %s%s\r\n", rawX, rawY, p.x, p.y,
           ThumbStick_Direction(p), ThumbStick_IsPressed() ? " (pressed)" : "");
    ${DELAYFunctions.delayMs}(200);
}
