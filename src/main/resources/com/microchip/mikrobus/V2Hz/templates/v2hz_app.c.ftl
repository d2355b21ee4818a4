/*
 * V to Hz click driver - v2hz.c
 */
#include "v2hz.h"
#include "${PWMFunctions.pwmHeader}"
#include "${pinManagerHeader}"

void v2hz_Initialize(void)
{
    ${BREPinSettings.setOutput}
    ${FOPinSettings.setInput}
    ${FOPinSettings.setDigital}
    ${PWMFunctions.Initialize}();
<#if BREVal == "enabled">
    v2hz_EnableBoost(true);
<#else>
    v2hz_EnableBoost(false);  /* boost regulator off until v2hz_EnableBoost(true) */
</#if>
    v2hz_SetFrequency((uint16_t)V2HZ_INIT_FREQUENCY);
}

void v2hz_EnableBoost(bool enable)
{
    if (enable) {
        ${BREPinSettings.setOutputLevelHigh}
    } else {
        ${BREPinSettings.setOutputLevelLow}
    }
}

void v2hz_SetFrequency(uint16_t hertz)
{
    uint32_t duty;

    if (hertz > V2HZ_MAX_FREQUENCY) {
        hertz = (uint16_t)V2HZ_MAX_FREQUENCY;
    }
    duty = ((uint32_t)hertz * V2HZ_PWM_MAX_DUTY) / V2HZ_MAX_FREQUENCY;
    ${PWMFunctions.LoadDutyValue}((uint16_t)duty);
}

bool v2hz_ReadOutput(void)
{
    return (${FOPinSettings.getInputValue}) != 0;
}
