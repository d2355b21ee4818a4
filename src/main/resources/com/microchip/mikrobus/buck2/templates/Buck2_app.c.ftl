/*
 * Buck 2 click driver - buck2.c
 */
#include <stdbool.h>
#include <stdint.h>
#include "buck2.h"
#include "${pinManagerHeader}"

void BUCK2_Initialize(void)
{
    ${enPin.setOutput}
    ${vs0Pin.setOutput}
    ${vs1Pin.setOutput}
    ${fqPin.setOutput}
    ${pgPin.setInput}
    ${pgPin.setDigital}
    BUCK2_Enable(false);
    BUCK2_SetFrequency(BUCK2_FREQ_LOW);
}

void BUCK2_Enable(bool enable)
{
    if (enable) {
        ${enPin.setOutputLevelHigh}
    } else {
        ${enPin.setOutputLevelLow}
    }
}

void BUCK2_SetOutputVoltage(buck2_vout_t vout)
{
    if (vout & 0x01) {
        ${vs0Pin.setOutputLevelHigh}
    } else {
        ${vs0Pin.setOutputLevelLow}
    }
    if (vout & 0x02) {
        ${vs1Pin.setOutputLevelHigh}
    } else {
        ${vs1Pin.setOutputLevelLow}
    }
}

void BUCK2_SetFrequency(buck2_freq_t freq)
{
    if (freq == BUCK2_FREQ_HIGH) {
        ${fqPin.setOutputLevelHigh}
    } else {
        ${fqPin.setOutputLevelLow}
    }
}

bool BUCK2_IsPowerGood(void)
{
    return (<#if pgPin.getInputValue?starts_with("/*")>0 </#if>${pgPin.getInputValue}) != 0;
}
