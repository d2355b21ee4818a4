<#assign ltOk = !latchPinSetting.setOutputLevelLow?starts_with("/*")>
/*
 * 7seg click - LED7Seg.c
 * The LT pin latches the shifted segments into the 74HC595 outputs on its rising edge.
 */
<#if isAVR == "true">
#include "${portHeader}"
<#else>
#include <xc.h>
#include "${pinManagerHeader}"
</#if>
#include "${SPIFunctions.spiHeader}"
#include "${DELAYFunctions.delayHeader}"
#include "LED7Seg.h"

<#if ltOk>
#define LED7SEG_LT_Output()  do { ${latchPinSetting.setOutput} } while (0)
#define LED7SEG_LT_High()    do { ${latchPinSetting.setOutputLevelHigh} } while (0)
#define LED7SEG_LT_Low()     do { ${latchPinSetting.setOutputLevelLow} } while (0)
<#else>
/* no LT (latch) pin selected for 7seg click */
#define LED7SEG_LT_Output()  do { } while (0)
#define LED7SEG_LT_High()    do { } while (0)
#define LED7SEG_LT_Low()     do { } while (0)
</#if>

/* segment patterns of the digits 0..9 */
static const uint8_t LED7Seg_digits[10] = {
    0x7E, 0x0A, 0xB6, 0x9E, 0xCA, 0xDC, 0xFC, 0x0E, 0xFE, 0xDE
};

void LED7Seg_Initialize(void)
{
    LED7SEG_LT_Output();
    LED7SEG_LT_Low();
    LED7Seg_Clear();
}

void LED7Seg_WriteSegments(uint8_t left, uint8_t right)
{
    uint8_t frame[2] = { left, right };   /* the first byte ends in the far register */

    if (!${SPIFunctions.initHardware}()) {
        return;
    }
    LED7SEG_LT_Low();
    ${SPIFunctions.writeBlock}(frame, sizeof frame);
    LED7SEG_LT_High();
    ${DELAYFunctions.delayUs}(1);
    LED7SEG_LT_Low();
    ${SPIFunctions.spiClose}();
}

void LED7Seg_ShowNumber(uint8_t number)
{
    number %= 100;
    LED7Seg_WriteSegments(number >= 10 ? LED7Seg_digits[number / 10] : 0x00,
                          LED7Seg_digits[number % 10]);
}

void LED7Seg_Clear(void)
{
    LED7Seg_WriteSegments(0x00, 0x00);
}
