<#assign pinOk = !ENPinSettings.setOutput?starts_with("/*")>
<#assign enabled = (EnableVal!"enabled")?string == "enabled">
/*
 * Hz to V click - hz2v.c
 */
<#if isAVR == "true">
#include "${portHeader}"
<#else>
#include <xc.h>
#include "${pinManagerHeader}"
</#if>
#include "${PWMFunctions.pwmHeader}"
#include "${TMRFunctions.timerHeader}"
#include "hz2v.h"

#define HZ2V_TMR_FREQ_HZ  (1000000UL / HZ2V_TMR_TICK_US)   /* 31250 */

void hz2v_Enable(bool on)
{
<#if pinOk>
    if (on) {
        ${ENPinSettings.setOutputLevelHigh}
    } else {
        ${ENPinSettings.setOutputLevelLow}
    }
<#else>
    (void)on;   /* no EN pin selected for Hz to V click */
</#if>
}

void hz2v_Initialize(void)
{
<#if pinOk>
    ${ENPinSettings.setOutput}
</#if>
    ${PWMFunctions.Initialize}();
    ${TMRFunctions.StartTimer}();
    hz2v_SetVoltage(HZ2V_INIT_MV);
    hz2v_Enable(${enabled?then("true", "false")});
}

uint16_t hz2v_SetFrequency(uint16_t hz)
{
    uint32_t counts;

    if (hz == 0) {
        ${PWMFunctions.LoadDutyValue}(0);                 /* no input signal: 0 V */
        return 0;
    }
    counts = HZ2V_TMR_FREQ_HZ / hz;                   /* timer counts per period */
    if (counts < 1) {
        counts = 1;
    } else if (counts > 256) {
        counts = 256;                                 /* slowest: 122 Hz */
    }
    ${TMRFunctions.LoadPeriodRegister}((uint8_t)(counts - 1));
    ${PWMFunctions.LoadDutyValue}((uint16_t)(counts * 2));  /* 50 % of 4 x (PR + 1) */
    return (uint16_t)(HZ2V_TMR_FREQ_HZ / counts);
}

uint16_t hz2v_SetVoltage(uint16_t mV)
{
    uint16_t hz;

    if (mV > HZ2V_FULL_SCALE_MV) {
        mV = HZ2V_FULL_SCALE_MV;
    }
    hz = hz2v_SetFrequency((uint16_t)(((uint32_t)mV * HZ2V_FULL_SCALE_HZ) / HZ2V_FULL_SCALE_MV));
    return (uint16_t)(((uint32_t)hz * HZ2V_FULL_SCALE_MV) / HZ2V_FULL_SCALE_HZ);
}
