/*
 * Temp-Log click (AT30TSE758): TempLog.c
 * The sensor registers are 16-bit, MSB first, read and written through the I2C simple master.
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
#include "TempLog.h"

void TempLog_Initialize(void)
{
    ${alertPinSettings.setDigital}
    ${alertPinSettings.setInput}
    TempLog_WriteConfig(TEMPLOG_CONFIG_INIT<#if InitMode == "oneShot"> | TEMPLOG_SD_SHUTDOWN</#if>);
}

uint16_t TempLog_ReadConfig(void)
{
    return ${I2CFunctions.read2ByteRegister}(TEMPLOG_I2C_ADDRESS, TEMPLOG_REG_CONFIG);
}

void TempLog_WriteConfig(uint16_t config)
{
    ${I2CFunctions.write2ByteRegister}(TEMPLOG_I2C_ADDRESS, TEMPLOG_REG_CONFIG, config);
}

int16_t TempLog_ReadRaw(void)
{
#if TEMPLOG_ONE_SHOT_MODE
    uint16_t timeout = 10000u;

    TempLog_WriteConfig(TempLog_ReadConfig() | TEMPLOG_OS);      /* start one conversion */
    while ((TempLog_ReadConfig() & TEMPLOG_OS) && --timeout) { }
#endif
    return (int16_t)${I2CFunctions.read2ByteRegister}(TEMPLOG_I2C_ADDRESS, TEMPLOG_REG_TEMP);
}

int16_t TempLog_ReadCentiCelsius(void)
{
    return (int16_t)(((int32_t)TempLog_ReadRaw() * 100) / 256);
}

void TempLog_SetLimits(int8_t lowC, int8_t highC)
{
    ${I2CFunctions.write2ByteRegister}(TEMPLOG_I2C_ADDRESS, TEMPLOG_REG_TLOW, (uint16_t)((uint16_t)(uint8_t)lowC << 8));
    ${I2CFunctions.write2ByteRegister}(TEMPLOG_I2C_ADDRESS, TEMPLOG_REG_THIGH, (uint16_t)((uint16_t)(uint8_t)highC << 8));
}

bool TempLog_IsAlert(void)
{
<#if alertPinSettings.getInputValue?contains("no pin selected")>
    return false;   ${alertPinSettings.getInputValue}
<#else>
    return (${alertPinSettings.getInputValue}) == TEMPLOG_ALERT_ACTIVE_HIGH;
</#if>
}
