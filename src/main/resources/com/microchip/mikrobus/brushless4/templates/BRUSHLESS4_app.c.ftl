/*
 * Brushless 4 click driver - brushless4.c
 * The PWM output (mikroBUS PWM pin) sets the motor speed; 0 % stops the motor.
 */
#include <stdint.h>
#include "brushless4.h"
#include "${PWMFunctions.pwmHeader}"
#include "${TMRFunctions.timerHeader}"

static uint8_t brushless4Speed = 0;

void BRUSHLESS4_Initialize(void)
{
    ${TMRFunctions.Initialize}();
    ${TMRFunctions.StopTimer}();
    ${TMRFunctions.LoadPeriodRegister}(BRUSHLESS4_PERIOD_REGISTER);
    ${PWMFunctions.Initialize}();
    ${PWMFunctions.LoadDutyValue}(0);
    ${TMRFunctions.StartTimer}();
    brushless4Speed = 0;
}

void BRUSHLESS4_SetSpeed(uint8_t percent)
{
    uint32_t duty;

    if (percent > 100) {
        percent = 100;
    }
    duty = (BRUSHLESS4_DUTY_MAX * percent) / 100UL;
    ${PWMFunctions.LoadDutyValue}((uint16_t)duty);
    brushless4Speed = percent;
}

void BRUSHLESS4_Stop(void)
{
    BRUSHLESS4_SetSpeed(0);
}

uint8_t BRUSHLESS4_GetSpeed(void)
{
    return brushless4Speed;
}
