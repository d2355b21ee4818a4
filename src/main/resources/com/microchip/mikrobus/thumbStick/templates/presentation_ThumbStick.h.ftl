/*
 * Thumbstick click presentation - ThumbStick_presentation.h
 * Up position: ${mccUpPosition}, horizontal: ${mccHorizontalMode}, vertical: ${mccVerticalMode}
 */
#ifndef THUMBSTICK_PRESENTATION_H
#define THUMBSTICK_PRESENTATION_H

#include <stdint.h>
#include "ThumbStick_driver.h"

#define THUMBSTICK_THRESHOLD_PERCENT  ${mccThresholdValue}
#define THUMBSTICK_THRESHOLD  ((int16_t)((2048L * THUMBSTICK_THRESHOLD_PERCENT) / 100))

typedef struct {
    int16_t x;  /* negative = left, positive = right */
    int16_t y;  /* negative = up, positive = down */
} thumbstick_position_t;

static inline thumbstick_position_t ThumbStick_GetPosition(void)
{
    thumbstick_position_t p;
    int16_t h = (int16_t)MCP3204_ReadChannel(MCP3204_CH_HORIZONTAL) - 2048;
    int16_t v = (int16_t)MCP3204_ReadChannel(MCP3204_CH_VERTICAL) - 2048;

<#if mccHorizontalMode == "Mirrored">
    h = -h;
</#if>
<#if mccVerticalMode == "Mirrored">
    v = -v;
</#if>
<#switch mccUpPosition>
<#case "Bottom">
    p.x = -h; p.y = -v;
<#break>
<#case "Left">
    p.x = v;  p.y = -h;
<#break>
<#case "Right">
    p.x = -v; p.y = h;
<#break>
<#default>
    p.x = h;  p.y = v;
</#switch>
    return p;
}

/* Direction name of a position, "Center" inside the threshold */
static inline const char *ThumbStick_Direction(thumbstick_position_t p)
{
    static const char *names[3][3] = {
        { "Up-Left",   "Up",     "Up-Right"   },
        { "Left",      "Center", "Right"      },
        { "Down-Left", "Down",   "Down-Right" }
    };
    uint8_t col = (p.x < -THUMBSTICK_THRESHOLD) ? 0 : (p.x > THUMBSTICK_THRESHOLD) ? 2 : 1;
    uint8_t row = (p.y < -THUMBSTICK_THRESHOLD) ? 0 : (p.y > THUMBSTICK_THRESHOLD) ? 2 : 1;
    return names[row][col];
}

#endif /* THUMBSTICK_PRESENTATION_H */
