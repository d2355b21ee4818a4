/*
 * Cap Touch click driver - CAPTOUCH_driver.c
 */
#include <stdbool.h>
#include "CAPTOUCH_driver.h"
#include "${pinManagerHeader}"

void CAPTOUCH_Initialize(void)
{
    ${modePin.setOutput}
    ${statePin.setInput}
    ${statePin.setDigital}
    CAPTOUCH_SetMode(CAPTOUCH_MODE_FAST);
}

void CAPTOUCH_SetMode(captouch_mode_t mode)
{
    if (mode == CAPTOUCH_MODE_LOW_POWER) {
        ${modePin.setOutputLevelHigh}
    } else {
        ${modePin.setOutputLevelLow}
    }
}

bool CAPTOUCH_IsTouched(void)
{
    return (<#if statePin.getInputValue?starts_with("/*")>0 </#if>${statePin.getInputValue}) != 0;
}
