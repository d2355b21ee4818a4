/*
 * RTC5 click (MCP79510): rtcc5_app.c
 * SPI configuration "${spi_configuration}" (mode 2, 4 MHz) through the SPI master functions.
 */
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
#include "${SPIFunctions.spiHeader}"
#include "rtcc5_app.h"

static void rtcc5_select(void)
{
    ${SPIFunctions.initHardware}();
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelLow}
</#if>
}

static void rtcc5_deselect(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
</#if>
    ${SPIFunctions.spiClose}();
}

static uint8_t toBcd(uint8_t v)   { return (uint8_t)(((v / 10u) << 4) | (v % 10u)); }
static uint8_t fromBcd(uint8_t v) { return (uint8_t)(((v >> 4) * 10u) + (v & 0x0Fu)); }

uint8_t rtcc5_ReadRegister(uint8_t reg)
{
    uint8_t value;

    rtcc5_select();
    ${SPIFunctions.exchangeByte}(RTCC5_CMD_READ);
    ${SPIFunctions.exchangeByte}(reg);
    value = ${SPIFunctions.exchangeByte}(0x00);
    rtcc5_deselect();
    return value;
}

void rtcc5_WriteRegister(uint8_t reg, uint8_t value)
{
    rtcc5_select();
    ${SPIFunctions.exchangeByte}(RTCC5_CMD_WRITE);
    ${SPIFunctions.exchangeByte}(reg);
    ${SPIFunctions.exchangeByte}(value);
    rtcc5_deselect();
}

void rtcc5_Initialize(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
    ${spiSSPinSettings.setOutput}
</#if>
    rtcc5_WriteRegister(RTCC5_REG_DAY, rtcc5_ReadRegister(RTCC5_REG_DAY) | 0x08);        /* VBATEN */
    rtcc5_WriteRegister(RTCC5_REG_SECONDS, rtcc5_ReadRegister(RTCC5_REG_SECONDS) | 0x80); /* ST */
}

void rtcc5_SetTime(const rtcc5_time_t *t)
{
    uint8_t buf[8] = { RTCC5_CMD_WRITE, RTCC5_REG_SECONDS };

    rtcc5_WriteRegister(RTCC5_REG_SECONDS, 0x00);            /* stop the oscillator */
    buf[2] = toBcd(t->minutes);
    buf[3] = toBcd(t->hours);
    buf[4] = (uint8_t)((t->day & 0x07) | 0x08);
    buf[5] = toBcd(t->date);
    buf[6] = toBcd(t->month);
    buf[7] = toBcd(t->year);
    rtcc5_select();
    ${SPIFunctions.writeBlock}(buf, 2);
    ${SPIFunctions.exchangeByte}((uint8_t)(toBcd(t->seconds) | 0x80));
    ${SPIFunctions.writeBlock}(&buf[2], 6);
    rtcc5_deselect();
}

void rtcc5_GetTime(rtcc5_time_t *t)
{
    uint8_t buf[7];

    rtcc5_select();
    ${SPIFunctions.exchangeByte}(RTCC5_CMD_READ);
    ${SPIFunctions.exchangeByte}(RTCC5_REG_SECONDS);
    ${SPIFunctions.readBlock}(buf, sizeof(buf));
    rtcc5_deselect();
    t->seconds = fromBcd(buf[0] & 0x7F);
    t->minutes = fromBcd(buf[1] & 0x7F);
    t->hours   = fromBcd(buf[2] & 0x3F);
    t->day     = buf[3] & 0x07;
    t->date    = fromBcd(buf[4] & 0x3F);
    t->month   = fromBcd(buf[5] & 0x1F);
    t->year    = fromBcd(buf[6]);
}

void rtcc5_ReadUniqueId(uint8_t *id, uint8_t length)
{
    rtcc5_select();
    ${SPIFunctions.exchangeByte}(RTCC5_CMD_IDREAD);
    ${SPIFunctions.exchangeByte}(0x00);
    ${SPIFunctions.readBlock}(id, length);
    rtcc5_deselect();
}
