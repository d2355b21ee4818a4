/*
 * RTC6 click (MCP79410): RTC6.c
 * Time keeping through the I2C simple master; the MFP pin gives a 1 Hz tick on INT.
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
#include "${I2CFunctions.simpleheader}"
#include "RTC6.h"

static uint8_t toBcd(uint8_t v)   { return (uint8_t)(((v / 10u) << 4) | (v % 10u)); }
static uint8_t fromBcd(uint8_t v) { return (uint8_t)(((v >> 4) * 10u) + (v & 0x0Fu)); }

void rtc6_Initialize(void)
{
<#if intPinSettings??>
    ${intPinSettings.setDigital}
    ${intPinSettings.setInput}
</#if>
    uint8_t wkday = ${I2CFunctions.read1ByteRegister}(RTC6_I2C_ADDRESS, RTC6_REG_WEEKDAY);
    ${I2CFunctions.write1ByteRegister}(RTC6_I2C_ADDRESS, RTC6_REG_WEEKDAY, wkday | 0x08);   /* VBATEN */
    ${I2CFunctions.write1ByteRegister}(RTC6_I2C_ADDRESS, RTC6_REG_CONTROL, 0x40);           /* 1 Hz on MFP */
    uint8_t sec = ${I2CFunctions.read1ByteRegister}(RTC6_I2C_ADDRESS, RTC6_REG_SECONDS);
    ${I2CFunctions.write1ByteRegister}(RTC6_I2C_ADDRESS, RTC6_REG_SECONDS, sec | 0x80);     /* ST */
}

void rtc6_SetTime(const rtc6_time_t *t)
{
    uint8_t buf[8];

    ${I2CFunctions.write1ByteRegister}(RTC6_I2C_ADDRESS, RTC6_REG_SECONDS, 0x00);           /* stop */
    buf[0] = RTC6_REG_SECONDS;
    buf[1] = (uint8_t)(toBcd(t->seconds) | 0x80);
    buf[2] = toBcd(t->minutes);
    buf[3] = toBcd(t->hours);                                                        /* 24 h */
    buf[4] = (uint8_t)((t->weekday & 0x07) | 0x08);
    buf[5] = toBcd(t->date);
    buf[6] = toBcd(t->month);
    buf[7] = toBcd(t->year);
    ${I2CFunctions.writeNBytes}(RTC6_I2C_ADDRESS, buf, sizeof(buf));
}

void rtc6_GetTime(rtc6_time_t *t)
{
    uint8_t buf[7];

    ${I2CFunctions.readDataBlock}(RTC6_I2C_ADDRESS, RTC6_REG_SECONDS, buf, sizeof(buf));
    t->seconds = fromBcd(buf[0] & 0x7F);
    t->minutes = fromBcd(buf[1] & 0x7F);
    t->hours   = fromBcd(buf[2] & 0x3F);
    t->weekday = buf[3] & 0x07;
    t->date    = fromBcd(buf[4] & 0x3F);
    t->month   = fromBcd(buf[5] & 0x1F);
    t->year    = fromBcd(buf[6]);
}

bool rtc6_IsRunning(void)
{
    return (${I2CFunctions.read1ByteRegister}(RTC6_I2C_ADDRESS, RTC6_REG_WEEKDAY) & 0x20) != 0;
}

bool rtc6_GetMfpLevel(void)
{
<#if intPinSettings?? && !intPinSettings.getInputValue?contains("no pin selected")>
    return ${intPinSettings.getInputValue};
<#else>
    return (${I2CFunctions.read1ByteRegister}(RTC6_I2C_ADDRESS, RTC6_REG_SECONDS) & 0x01) != 0;   /* no INT pin: seconds LSB */
</#if>
}

void rtc6_WriteSram(uint8_t offset, uint8_t data)
{
    ${I2CFunctions.write1ByteRegister}(RTC6_I2C_ADDRESS, (uint8_t)(RTC6_SRAM_START + (offset & 0x3F)), data);
}

uint8_t rtc6_ReadSram(uint8_t offset)
{
    return ${I2CFunctions.read1ByteRegister}(RTC6_I2C_ADDRESS, (uint8_t)(RTC6_SRAM_START + (offset & 0x3F)));
}
