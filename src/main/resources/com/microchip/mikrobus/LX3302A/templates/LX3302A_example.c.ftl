/*
 * LX3302A click
 * File: LX3302A_example.c - shows how to use the LX3302A click: reads the position
 * from the analog output<#if (pwmCaptureEnable!"disabled") == "enabled"> and from the PWM output</#if>
 */
#include "LX3302A_example.h"
#include "LX3302A.h"

volatile uint8_t LX3302A_analogPosition = 0;
volatile uint16_t LX3302A_pwmDuty = 0;

void LX3302A_Example(void)
{
    LX3302A_analogPosition = LX3302A_GetAnalogPosition();
#if LX3302A_PWM_CAPTURE
    if (LX3302A_IsPwmReady())
    {
        LX3302A_pwmDuty = LX3302A_GetPwmDuty();
    }
#endif
}
