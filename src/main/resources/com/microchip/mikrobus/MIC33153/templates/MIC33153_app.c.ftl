/* MIC33153 click - MIC33153.c */
<#if isPIC == "true">
#include <xc.h>
<#elseif isAVR == "true">
#include <avr/io.h>
</#if>
#include "MIC33153.h"
#include "MCP4921.h"
#include "${ANOUTFunctions.adcheader}"
<#assign hdrs = []><#list [pinManagerHeader, portHeader, pinHeader] as h><#if !hdrs?seq_contains(h)><#assign hdrs += [h]></#if></#list>
<#list hdrs as h>
#include "${h}"
</#list>

void MIC33153_Initialize(void)
{
    ${ENPinSettings.setOutput}
    ${PGPinSettings.setInput}
    ${analogPinSettings.setInput}
    ${analogPinSettings.setAnalog}
    MCP4921_Initialize();
    MIC33153_SetVoutMillivolts(MIC33153_INIT_VOUT_MV);
<#if (EN_Mode!"disabled") == "enabled">
    MIC33153_Enable(true);      /* EN at start-up */
<#else>
    MIC33153_Enable(false);     /* output off until MIC33153_Enable(true) */
</#if>
}

void MIC33153_Enable(bool on)
{
    if (on)
    {
        ${ENPinSettings.setOutputLevelHigh}
    }
    else
    {
        ${ENPinSettings.setOutputLevelLow}
    }
}

bool MIC33153_PowerGood(void)
{
    return (${PGPinSettings.getInputValue}) != 0U;
}

/* The DAC injects current into the feedback node: a higher DAC code
 * gives a lower VOUT (code 0 -> 3.5 V, code 4095 -> 0.8 V). */
void MIC33153_SetVoutMillivolts(uint16_t mv)
{
    uint32_t code;

    if (mv < MIC33153_VOUT_MIN_MV) mv = MIC33153_VOUT_MIN_MV;
    if (mv > MIC33153_VOUT_MAX_MV) mv = MIC33153_VOUT_MAX_MV;
    code = ((uint32_t)(MIC33153_VOUT_MAX_MV - mv) * MCP4921_MAX_CODE)
           / (MIC33153_VOUT_MAX_MV - MIC33153_VOUT_MIN_MV);
    MCP4921_Write((uint16_t)code);
}

/* VOUT monitor on AN (ADC channel ${adc_channel}) */
uint16_t MIC33153_ReadVoutRaw(void)
{
    return (uint16_t)${ANOUTFunctions.getConversion}(${adc_channel});
}
