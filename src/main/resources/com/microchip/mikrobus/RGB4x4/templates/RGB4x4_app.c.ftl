/* 4x4 RGB click - RGB4x4.c
 * Bit period ${transmitPeriodNanoseconds} ns, '1' high ${transmitT1HNanoseconds} ns, '0' high ${transmitT0HNanoseconds} ns. */
<#if headers?size == 0>
<#if isPIC == "true">
#include <xc.h>
<#elseif isAVR == "true">
#include <avr/io.h>
</#if>
</#if>
<#list headers as h>
${h}
</#list>
#include "RGB4x4.h"
#include "${DELAYFunctions.delayHeader}"
<#assign hdrs = []><#list [pinManagerHeader, portHeader, pinHeader] as h><#if !hdrs?seq_contains(h)><#assign hdrs += [h]></#if></#list>
<#list hdrs as h>
#include "${h}"
</#list>

#define RGB4X4_CYCLE_NS  ${instructionCycleNanoseconds}
#define ${PERIOD_TICKS}  (${transmitPeriodNanoseconds}UL / RGB4X4_CYCLE_NS)
#define ${T1H_TICKS}     (${transmitT1HNanoseconds}UL / RGB4X4_CYCLE_NS)
#define ${T0H_TICKS}     (${transmitT0HNanoseconds}UL / RGB4X4_CYCLE_NS)
#define ${T1L_TICKS}     (${PERIOD_TICKS} - ${T1H_TICKS})
#define ${T0L_TICKS}     (${PERIOD_TICKS} - ${T0H_TICKS})

static uint8_t frame[RGB4X4_LEDS * 3U];    /* G, R, B per LED, in chain order */

static void RGB4x4_SendByte(uint8_t value)
{
    uint8_t mask;

    for (mask = 0x80U; mask != 0U; mask >>= 1)
    {
        if ((value & mask) != 0U)
        {
            ${outputPinSettings.setOutputLevelHigh}
            ${transmissionDelay.T1H}
            ${outputPinSettings.setOutputLevelLow}
            ${transmissionDelay.T1L}
        }
        else
        {
            ${outputPinSettings.setOutputLevelHigh}
            ${transmissionDelay.T0H}
            ${outputPinSettings.setOutputLevelLow}
            ${transmissionDelay.T0L}
        }
    }
}

void RGB4x4_Initialize(void)
{
    ${outputPinSettings.setOutputLevelLow}
    ${outputPinSettings.setOutput}
    RGB4x4_Clear();
    RGB4x4_Show();
}

void RGB4x4_SetPixel(uint8_t index, uint8_t red, uint8_t green, uint8_t blue)
{
    if (index >= RGB4X4_LEDS) return;
    frame[3U * index] = green;
    frame[3U * index + 1U] = red;
    frame[3U * index + 2U] = blue;
}

void RGB4x4_SetPixelXY(uint8_t x, uint8_t y, uint8_t red, uint8_t green, uint8_t blue)
{
    RGB4x4_SetPixel((uint8_t)(y * RGB4X4_COLUMNS + x), red, green, blue);
}

void RGB4x4_Fill(uint8_t red, uint8_t green, uint8_t blue)
{
    uint8_t i;
    for (i = 0U; i < RGB4X4_LEDS; i++) RGB4x4_SetPixel(i, red, green, blue);
}

void RGB4x4_Clear(void)
{
    RGB4x4_Fill(0U, 0U, 0U);
}

void RGB4x4_Show(void)
{
    uint8_t i;

    for (i = 0U; i < sizeof(frame); i++)
    {
        RGB4x4_SendByte(frame[i]);
    }
    ${outputPinSettings.setOutputLevelLow}
    ${DELAYFunctions.delayUs}(80);    /* reset: line low > 50 us latches the colours */
}
