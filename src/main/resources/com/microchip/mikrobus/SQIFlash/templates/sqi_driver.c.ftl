/*
 * SQI FLASH click: sqi_driver.c
 * SIO0 = SDO pin, SIO1 = SDI pin, SIO2 = SQ2 pin, SIO3 = SQ3 pin, clocked on the SCK pin.
 */
<#function reg prefix pin><#return prefix + pin[1] + "bits." + (prefix == "PORT")?then("R", prefix) + pin[1..]></#function>
<#macro line name pin>
<#if isPIC == "true" && (spiPins[pin])??>
#define ${name}_OUT()    (${reg("TRIS", spiPins[pin])} = 0)
#define ${name}_IN()     (${reg("TRIS", spiPins[pin])} = 1)
#define ${name}_SET(v)   (${reg("LAT", spiPins[pin])} = (v))
#define ${name}_GET()    (${reg("PORT", spiPins[pin])})
<#else>
#define ${name}_OUT()    /* ${pin} not published on SPI/Pins */
#define ${name}_IN()
#define ${name}_SET(v)
#define ${name}_GET()    0
</#if>
</#macro>
<#function pinExpr s><#if s?contains("no pin selected")><#return "0"><#else><#return s></#if></#function>
<#if isPIC == "true">
#include <xc.h>
<#elseif isAVR == "true">
#include <avr/io.h>
</#if>
#include "${pinManagerHeader}"
<#if portHeader != pinManagerHeader>
#include "${portHeader}"
</#if>
<#if pinHeader != pinManagerHeader && pinHeader != portHeader>
#include "${pinHeader}"
</#if>
#include "sqi_driver.h"

<@line "SQI_SCK" "sckPinValue"/>
<@line "SQI_SIO0" "sdoPinValue"/>
<@line "SQI_SIO1" "sdiPinValue"/>

<#if sckPPSRegister?? && sdoPPSRegister??>
static uint8_t savedSckPps;     /* ${sckPPSRegister} and ${sdoPPSRegister} while SQI runs */
static uint8_t savedSdoPps;
</#if>

static void sqi_SetSio23(uint8_t n)
{
    if (n & 0x04) {
        ${SQ2PinSettings.setOutputLevelHigh}
    } else {
        ${SQ2PinSettings.setOutputLevelLow}
    }
    if (n & 0x08) {
        ${SQ3PinSettings.setOutputLevelHigh}
    } else {
        ${SQ3PinSettings.setOutputLevelLow}
    }
}

void sqi_Initialize(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
    ${spiSSPinSettings.setOutput}
</#if>
    ${SQ2PinSettings.setOutput}
    ${SQ3PinSettings.setOutput}
    sqi_SetSio23(0x0C);         /* WP# and HOLD# inactive */
}

void sqi_ChipSelect(bool selected)
{
<#if spiSSPinSettings??>
    if (selected) {
        ${spiSSPinSettings.setOutputLevelLow}
    } else {
        ${spiSSPinSettings.setOutputLevelHigh}
    }
<#else>
    (void)selected;             /* no chip select pin chosen */
</#if>
}

void sqi_Begin(void)
{
<#if sckPPSRegister?? && sdoPPSRegister??>
    savedSckPps = ${sckPPSRegister};
    savedSdoPps = ${sdoPPSRegister};
    ${sckPPSRegister} = ${sckPPSDefault};       /* pins driven by their LAT bits */
    ${sdoPPSRegister} = ${sdoPPSDefault};
</#if>
    SQI_SCK_SET(0);
    SQI_SCK_OUT();
    sqi_BusOutput();
}

void sqi_End(void)
{
<#if sckPPSRegister?? && sdoPPSRegister??>
    ${sckPPSRegister} = savedSckPps;
    ${sdoPPSRegister} = savedSdoPps;
</#if>
    SQI_SIO0_OUT();             /* SDO drives again, SDI listens */
    SQI_SIO1_IN();
    ${SQ2PinSettings.setOutput}
    ${SQ3PinSettings.setOutput}
    sqi_SetSio23(0x0C);
}

void sqi_BusOutput(void)
{
    SQI_SIO0_OUT();
    SQI_SIO1_OUT();
    ${SQ2PinSettings.setOutput}
    ${SQ3PinSettings.setOutput}
}

void sqi_BusInput(void)
{
    SQI_SIO0_IN();
    SQI_SIO1_IN();
    ${SQ2PinSettings.setInput}
    ${SQ3PinSettings.setInput}
}

static void sqi_PutNibble(uint8_t n)
{
    SQI_SIO0_SET(n & 0x01);
    SQI_SIO1_SET((n >> 1) & 0x01);
    sqi_SetSio23(n);
    SQI_SCK_SET(1);             /* the flash samples on the rising edge */
    SQI_SCK_SET(0);
}

static uint8_t sqi_GetNibble(void)
{
    uint8_t n;

    SQI_SCK_SET(1);
    n = (uint8_t)((SQI_SIO0_GET() ? 0x01 : 0) | (SQI_SIO1_GET() ? 0x02 : 0));
    n |= (uint8_t)(((${pinExpr(SQ2PinSettings.getInputValue)}) ? 0x04 : 0) | ((${pinExpr(SQ3PinSettings.getInputValue)}) ? 0x08 : 0));
    SQI_SCK_SET(0);
    return n;
}

void sqi_WriteByte(uint8_t data)
{
    sqi_PutNibble(data >> 4);
    sqi_PutNibble(data & 0x0F);
}

uint8_t sqi_ReadByte(void)
{
    uint8_t high = sqi_GetNibble();
    return (uint8_t)((high << 4) | sqi_GetNibble());
}
