/*
 * StereoAmp click: StereoAmp.c
 * Volume and mode through the I2C simple master; FLL/FLR read the amplifiers' fault outputs.
 */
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
#include "${I2CFunctions.simpleheader}"
#include "StereoAmp.h"

static void StereoAmp_Write(stereoamp_channel_t ch, uint8_t value)
{
    if (ch != STEREOAMP_RIGHT) {
        ${I2CFunctions.writeNBytes}(STEREOAMP_ADDR_LEFT, &value, 1);
    }
    if (ch != STEREOAMP_LEFT) {
        ${I2CFunctions.writeNBytes}(STEREOAMP_ADDR_RIGHT, &value, 1);
    }
}

void StereoAmp_Initialize(void)
{
<#if fllPinSettings??>
    ${fllPinSettings.setDigital}
    ${fllPinSettings.setInput}
</#if>
<#if flrPinSettings??>
    ${flrPinSettings.setDigital}
    ${flrPinSettings.setInput}
</#if>
    StereoAmp_PowerOff(STEREOAMP_BOTH);
}

void StereoAmp_PowerOn(stereoamp_channel_t ch, uint8_t inputs)
{
    StereoAmp_Write(ch, (uint8_t)(STEREOAMP_REG_MODE | STEREOAMP_POWER_ON | (inputs & 0x0C)));
}

void StereoAmp_PowerOff(stereoamp_channel_t ch)
{
    StereoAmp_Write(ch, STEREOAMP_REG_MODE);
}

void StereoAmp_SetVolume(stereoamp_channel_t ch, uint8_t volume1, uint8_t volume2)
{
    if (volume1 > STEREOAMP_VOLUME_MAX) { volume1 = STEREOAMP_VOLUME_MAX; }
    if (volume2 > STEREOAMP_VOLUME_MAX) { volume2 = STEREOAMP_VOLUME_MAX; }
    StereoAmp_Write(ch, (uint8_t)(STEREOAMP_REG_VOLUME1 | volume1));
    StereoAmp_Write(ch, (uint8_t)(STEREOAMP_REG_VOLUME2 | volume2));
}

/* The fault outputs are active low */
bool StereoAmp_FaultLeft(void)
{
<#if fllPinSettings??>
    return !(${pinExpr(fllPinSettings.getInputValue)});
<#else>
    return false;
</#if>
}

bool StereoAmp_FaultRight(void)
{
<#if flrPinSettings??>
    return !(${pinExpr(flrPinSettings.getInputValue)});
<#else>
    return false;
</#if>
}
