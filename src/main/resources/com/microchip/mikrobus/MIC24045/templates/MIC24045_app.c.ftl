/* MIC24045 click - MIC24045.c */
<#assign en = ENPinSettings!{}>
<#assign pg = PGPinSettings!{}>
<#if isPIC == "true">
#include <xc.h>
<#elseif isAVR == "true">
#include <avr/io.h>
</#if>
#include "MIC24045.h"
#include "${I2CFunctions.simpleheader}"
<#assign hdrs = []><#list [pinManagerHeader, portHeader, pinHeader] as h><#if !hdrs?seq_contains(h)><#assign hdrs += [h]></#if></#list>
<#list hdrs as h>
#include "${h}"
</#list>

void MIC24045_Initialize(void)
{
    ${en.setOutput!"/* EN pin: not configured */"}
    ${pg.setInput!"/* PG pin: not configured */"}
    MIC24045_Enable(false);
    MIC24045_ClearFaults();
}

void MIC24045_Enable(bool on)
{
    if (on)
    {
        ${en.setOutputLevelHigh!"/* EN high */"}
    }
    else
    {
        ${en.setOutputLevelLow!"/* EN low */"}
    }
}

/* PG is the regulator's open-drain power-good output (mikroBUS INT) */
bool MIC24045_PowerGood(void)
{
    return (${pg.getInputValue!"1"}) != 0U;
}

uint8_t MIC24045_ReadStatus(void)
{
    return ${I2CFunctions.read1ByteRegister}(MIC24045_I2C_ADDRESS, MIC24045_REG_STATUS);
}

void MIC24045_ClearFaults(void)
{
    ${I2CFunctions.write1ByteRegister}(MIC24045_I2C_ADDRESS, MIC24045_REG_COMMAND, MIC24045_CMD_CLEAR_FLT);
}

void MIC24045_SetVoutCode(uint8_t code)
{
    ${I2CFunctions.write1ByteRegister}(MIC24045_I2C_ADDRESS, MIC24045_REG_VOUT, code);
}

uint8_t MIC24045_ReadVoutCode(void)
{
    return ${I2CFunctions.read1ByteRegister}(MIC24045_I2C_ADDRESS, MIC24045_REG_VOUT);
}

/* VOUT register bands: 0.64-1.28 V / 5 mV, 1.29-1.95 V / 10 mV,
 * 1.98-3.42 V / 30 mV, 4.75-5.25 V / 50 mV */
uint8_t MIC24045_MillivoltsToCode(uint16_t mv)
{
    if (mv <= 640U)  return 0x00U;
    if (mv <= 1280U) return (uint8_t)((mv - 640U) / 5U);
    if (mv < 1290U)  mv = 1290U;
    if (mv <= 1950U) return (uint8_t)(0x81U + (mv - 1290U) / 10U);
    if (mv < 1980U)  mv = 1980U;
    if (mv <= 3420U) return (uint8_t)(0xC4U + (mv - 1980U) / 30U);
    if (mv < 4750U)  return 0xF4U;
    if (mv <= 5250U) return (uint8_t)(0xF5U + (mv - 4750U) / 50U);
    return 0xFFU;
}

void MIC24045_SetVoutMillivolts(uint16_t mv)
{
    MIC24045_SetVoutCode(MIC24045_MillivoltsToCode(mv));
}
