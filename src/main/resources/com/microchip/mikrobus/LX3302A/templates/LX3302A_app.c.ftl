<#assign useCapture = (pwmCaptureEnable!"disabled") == "enabled" && CCPFunctions?? && CCPFunctions.SetCaptureCallback?? && captureModeSetting?? && risingEdge?? && fallingEdge??>
/*
 * LX3302A click (LX3302A inductive position sensor: analog and PWM outputs)
 * File: LX3302A.c - analog output through the ADC<#if useCapture>, PWM output through CCP capture</#if>
 */
#include "LX3302A.h"
#include "${ANOUTFunctions.adcheader}"
#include "${pinManagerHeader}"
<#if useCapture>
#include "${CCPFunctions.CCPHeader}"

/* Capture timer: FOSC/4, 5 ms period (requested from the timer module) */
static volatile uint16_t riseTime = 0;
static volatile uint16_t pwmPeriod = 0;
static volatile uint16_t pwmHigh = 0;
static volatile bool waitRising = true;
static volatile bool pwmReady = false;

static void LX3302A_CaptureHandler(uint16_t capturedValue)
{
    if (waitRising)
    {
        pwmPeriod = (uint16_t)(capturedValue - riseTime);
        riseTime = capturedValue;
        ${captureModeSetting} = ${fallingEdge};   /* next: falling edge */
        waitRising = false;
    }
    else
    {
        pwmHigh = (uint16_t)(capturedValue - riseTime);
        ${captureModeSetting} = ${risingEdge};    /* next: rising edge */
        waitRising = true;
        pwmReady = true;
    }
}
</#if>

void LX3302A_Initialize(void)
{
    ${analogPinSettings.setInput}
    ${analogPinSettings.setAnalog}
<#if useCapture>
    waitRising = true;
    ${captureModeSetting} = ${risingEdge};
    ${CCPFunctions.SetCaptureCallback}(LX3302A_CaptureHandler);
</#if>
}

uint16_t LX3302A_ReadAnalog(void)
{
    return (uint16_t)${ANOUTFunctions.getConversion}(${adc_channel});
}

uint8_t LX3302A_GetAnalogPosition(void)
{
    return (uint8_t)(((uint32_t)LX3302A_ReadAnalog() * 100u) / LX3302A_ADC_MAX);
}
<#if useCapture>

bool LX3302A_IsPwmReady(void)
{
    return pwmReady;
}

uint16_t LX3302A_GetPwmPeriod(void)
{
    return pwmPeriod;
}

uint16_t LX3302A_GetPwmDuty(void)
{
    uint16_t period = pwmPeriod;

    if (period == 0u)
    {
        return 0;
    }
    return (uint16_t)(((uint32_t)pwmHigh * 1000u) / period);
}
</#if>
