/*
 * Brushless 6 click driver - brushless6.c
 */
#include <stdint.h>
#include "brushless6.h"
#include "${PWMFunctions.pwmHeader}"
#include "${TMRFunctions.timerHeader}"

static uint8_t brushless6Speed = 0;

void BRUSHLESS6_Initialize(void)
{
    ${TMRFunctions.Initialize}();
    ${TMRFunctions.StopTimer}();
    ${TMRFunctions.LoadPeriodRegister}(BRUSHLESS6_PERIOD_REGISTER);
    ${PWMFunctions.Initialize}();
    ${TMRFunctions.StartTimer}();
    /* a minimum (1 ms) pulse arms the controller with the motor stopped */
    BRUSHLESS6_SetSpeed(0);
}

void BRUSHLESS6_SetPulseWidth(uint16_t microseconds)
{
    uint32_t duty = (BRUSHLESS6_DUTY_FRAME * microseconds) / BRUSHLESS6_FRAME_US;
    ${PWMFunctions.LoadDutyValue}((uint16_t)duty);
}

void BRUSHLESS6_SetSpeed(uint8_t percent)
{
    uint32_t pulse;

    if (percent > 100) {
        percent = 100;
    }
    pulse = BRUSHLESS6_PULSE_MIN_US
          + ((BRUSHLESS6_PULSE_MAX_US - BRUSHLESS6_PULSE_MIN_US) * percent) / 100UL;
    BRUSHLESS6_SetPulseWidth((uint16_t)pulse);
    brushless6Speed = percent;
}

uint8_t BRUSHLESS6_GetSpeed(void)
{
    return brushless6Speed;
}
