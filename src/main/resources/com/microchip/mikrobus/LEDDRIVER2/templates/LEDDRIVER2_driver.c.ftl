/*
 * LED Driver 2 click (MCP1643 constant current LED regulator)
 * File: LEDDRIVER2_driver.c - dims the LED through the PWM on the EN pin
 */
#include "LEDDRIVER2_driver.h"
#include "${PWMFunctions.pwmHeader}"

static uint16_t leddriver2Duty = 0;

void LEDDRIVER2_Initialize(void)
{
    ${PWMFunctions.Initialize}();
    LEDDRIVER2_Off();
}

void LEDDRIVER2_SetDuty(uint16_t duty)
{
    if (duty > LEDDRIVER2_DUTY_MAX)
    {
        duty = LEDDRIVER2_DUTY_MAX;
    }
    leddriver2Duty = duty;
    ${PWMFunctions.LoadDutyValue}(duty);
}

void LEDDRIVER2_SetBrightness(uint8_t percent)
{
    if (percent > 100u)
    {
        percent = 100u;
    }
    LEDDRIVER2_SetDuty((uint16_t)(((uint32_t)LEDDRIVER2_DUTY_MAX * percent) / 100u));
}

uint16_t LEDDRIVER2_GetDuty(void)
{
    return leddriver2Duty;
}

void LEDDRIVER2_Off(void)
{
    LEDDRIVER2_SetDuty(0);   /* EN held low: MCP1643 shut down */
}
