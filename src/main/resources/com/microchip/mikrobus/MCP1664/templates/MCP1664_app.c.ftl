/*
 * MCP1664 click (MCP1664 high-voltage step-up LED driver, 4 white LEDs, PWM dimming)
 * File: MCP1664.c - PWM on the EN pin; the timer (200 us) ramps the duty to the target
 */
#include "MCP1664.h"
#include "${PWMFunctions.pwmHeader}"
#include "${TMRFunctions.timerHeader}"

static volatile uint16_t currentDuty = 0;
static volatile uint16_t targetDuty = 0;
static uint8_t brightness = 0;

static void MCP1664_TimerTick(void)
{
    if (currentDuty < targetDuty)
    {
        currentDuty++;
    }
    else if (currentDuty > targetDuty)
    {
        currentDuty--;
    }
    else
    {
        return;
    }
    ${PWMFunctions.LoadDutyValue}(currentDuty);
}

void MCP1664_Initialize(void)
{
    ${PWMFunctions.Initialize}();
    ${PWMFunctions.LoadDutyValue}(0);
    ${TMRFunctions.Initialize}();
    ${TMRFunctions.SetInterruptHandler}(MCP1664_TimerTick);
    ${TMRFunctions.StartTimer}();
    MCP1664_SetBrightness(MCP1664_INIT_BRIGHTNESS);
}

void MCP1664_SetBrightness(uint8_t percent)
{
    if (percent > 100u)
    {
        percent = 100u;
    }
    brightness = percent;
    targetDuty = (uint16_t)(((uint32_t)MCP1664_DUTY_MAX * percent) / 100u);
}

uint8_t MCP1664_GetBrightness(void)
{
    return brightness;
}

uint16_t MCP1664_GetDuty(void)
{
    return currentDuty;
}
