<#assign tres = tempResolution!"14 bits">
<#assign hres = HumidResolution!"14 bits">
<#assign heat = (heatSetting!"disabled") == "enabled">
/*
 * HDC1000 click - hdc1000.c
 * Temperature resolution ${tres}, humidity resolution ${hres}, heater ${heat?then("on", "off")}.
 */
#include "${I2CFunctions.simpleheader}"
#include "${DELAYFunctions.delayHeader}"
#include "hdc1000.h"

#define HDC1000_CONFIG_RST     0x8000
#define HDC1000_CONFIG_HEAT    0x2000
#define HDC1000_CONFIG_TRES    <#if tres?starts_with("11")>0x0400   /* 11-bit temperature */<#else>0x0000   /* 14-bit temperature */</#if>
#define HDC1000_CONFIG_HRES    <#if hres?starts_with("11")>0x0100   /* 11-bit humidity */<#elseif hres?starts_with("8")>0x0200   /* 8-bit humidity */<#else>0x0000   /* 14-bit humidity */</#if>
#define HDC1000_CONFIG         (HDC1000_CONFIG_TRES | HDC1000_CONFIG_HRES<#if heat> | HDC1000_CONFIG_HEAT</#if>)

static uint16_t hdc1000Config = HDC1000_CONFIG;

bool HDC1000_Initialize(void)
{
    ${DELAYFunctions.delayMs}(15);                         /* power-up time */
    if (${I2CFunctions.read2ByteRegister}(HDC1000_ADDRESS, HDC1000_REG_DEVICE_ID) != 0x1000) {
        return false;
    }
    ${I2CFunctions.write2ByteRegister}(HDC1000_ADDRESS, HDC1000_REG_CONFIG, HDC1000_CONFIG_RST);
    ${DELAYFunctions.delayMs}(15);
    ${I2CFunctions.write2ByteRegister}(HDC1000_ADDRESS, HDC1000_REG_CONFIG, hdc1000Config);
    return true;
}

void HDC1000_SetHeater(bool on)
{
    hdc1000Config = on ? (hdc1000Config | HDC1000_CONFIG_HEAT) : (hdc1000Config & ~HDC1000_CONFIG_HEAT);
    ${I2CFunctions.write2ByteRegister}(HDC1000_ADDRESS, HDC1000_REG_CONFIG, hdc1000Config);
}

/* The pointer write starts one conversion; the HDC1000 NACKs the read until
 * the result is ready (up to 6.5 ms at 14 bits), which the I2C driver polls. */
uint16_t HDC1000_ReadTemperatureRaw(void)
{
    return ${I2CFunctions.read2ByteRegister}(HDC1000_ADDRESS, HDC1000_REG_TEMP);
}

uint16_t HDC1000_ReadHumidityRaw(void)
{
    return ${I2CFunctions.read2ByteRegister}(HDC1000_ADDRESS, HDC1000_REG_HUMIDITY);
}

int16_t HDC1000_ReadTemperature(void)
{
    /* T = raw / 2^16 * 165 - 40 */
    return (int16_t)((((uint32_t)HDC1000_ReadTemperatureRaw() * 1650UL) >> 16) - 400);
}

uint16_t HDC1000_ReadHumidity(void)
{
    /* RH = raw / 2^16 * 100 */
    return (uint16_t)(((uint32_t)HDC1000_ReadHumidityRaw() * 1000UL) >> 16);
}
