<#macro outPin name lat tris>
<#if lat?has_content>
#define ${name}_Output()  <#if tris?has_content>(${tris} = 0)<#else>((void)0)</#if>
#define ${name}_Write(v)  (${lat} = (v))
<#else>
#define ${name}_Output()  ((void)0)    /* no ${name} pin selected */
#define ${name}_Write(v)  ((void)(v))  /* no ${name} pin selected */
</#if>
</#macro>
/*
 * 7x10 R click - LED7X10R.c
 */
<#-- the flat pin settings of LT/RR/RC overwrite the header keys: keep only a real header name -->
<#assign avr = isAVR == "true">
<#assign hdr = (avr?then(portHeader, pinManagerHeader))?trim>
<#if !hdr?ends_with(".h") || hdr?contains(" ")><#assign hdr = avr?then("include/port.h", "pin_manager.h")></#if>
<#if !avr>
#include <xc.h>
</#if>
#include "${hdr}"
#include "${SPIFunctions.spiHeader}"
#include "LED7X10R.h"

<@outPin "LED7X10R_LT" LTLat!"" LTTris!""/>
<@outPin "LED7X10R_RR" RRLat!"" RRTris!""/>
<@outPin "LED7X10R_RC" RCLat!"" RCTris!""/>

static uint16_t LED7X10R_frame[LED7X10R_ROWS];

static void LED7X10R_Hold(void)
{
    volatile uint16_t n;
    for (n = 0; n < 1000u; n++) { }       /* about 1 ms per row */
}

void LED7X10R_Initialize(void)
{
    LED7X10R_LT_Output();
    LED7X10R_RR_Output();
    LED7X10R_RC_Output();
    LED7X10R_LT_Write(0);
    LED7X10R_RC_Write(0);
    LED7X10R_RR_Write(1);                  /* counter to row 0 */
    LED7X10R_RR_Write(0);
    LED7X10R_Clear();
}

void LED7X10R_Clear(void)
{
    uint8_t r;
    for (r = 0; r < LED7X10R_ROWS; r++) {
        LED7X10R_frame[r] = 0;
    }
}

void LED7X10R_SetRow(uint8_t row, uint16_t bits)
{
    if (row < LED7X10R_ROWS) {
        LED7X10R_frame[row] = bits & 0x3FF;
    }
}

void LED7X10R_SetColumn(uint8_t column, uint8_t bits)
{
    uint8_t r;
    uint16_t mask = (uint16_t)(0x200 >> column);
    for (r = 0; r < LED7X10R_ROWS && column < LED7X10R_COLUMNS; r++) {
        if (bits & (1u << r)) {
            LED7X10R_frame[r] |= mask;
        } else {
            LED7X10R_frame[r] &= (uint16_t)~mask;
        }
    }
}

void LED7X10R_Refresh(void)
{
    uint8_t r;
    uint8_t columns[2];

    if (!${SPIFunctions.initHardware}()) {
        return;
    }
    LED7X10R_RR_Write(1);
    LED7X10R_RR_Write(0);
    for (r = 0; r < LED7X10R_ROWS; r++) {
        columns[0] = (uint8_t)(LED7X10R_frame[r] >> 5) & 0x1F;   /* left 5 columns */
        columns[1] = (uint8_t)LED7X10R_frame[r] & 0x1F;          /* right 5 columns */
        ${SPIFunctions.writeBlock}(columns, sizeof columns);
        LED7X10R_LT_Write(1);              /* latch the column data */
        LED7X10R_LT_Write(0);
        LED7X10R_Hold();
        columns[0] = columns[1] = 0;       /* blank before moving to the next row */
        ${SPIFunctions.writeBlock}(columns, sizeof columns);
        LED7X10R_LT_Write(1);
        LED7X10R_LT_Write(0);
        LED7X10R_RC_Write(1);              /* next row */
        LED7X10R_RC_Write(0);
    }
    ${SPIFunctions.spiClose}();
}
