<#assign useCapture = (pwmCaptureEnable!"disabled") == "enabled" && CCPFunctions?? && CCPFunctions.SetCaptureCallback?? && captureModeSetting?? && risingEdge?? && fallingEdge??>
/*
 * LX3302A click (LX3302A inductive position sensor: analog and PWM outputs)
 * File: LX3302A.h - driver API
 */
#ifndef LX3302A_H
#define LX3302A_H

#include <stdbool.h>
#include <stdint.h>

#define LX3302A_ADC_MAX      1023u   /* 10-bit conversion result */
#define LX3302A_PWM_CAPTURE  ${useCapture?then("1", "0")}       /* PWM output measured by CCP capture */

void LX3302A_Initialize(void);
uint16_t LX3302A_ReadAnalog(void);
uint8_t LX3302A_GetAnalogPosition(void);      /* 0..100 % of the travel */
<#if useCapture>
bool LX3302A_IsPwmReady(void);
uint16_t LX3302A_GetPwmPeriod(void);          /* capture timer ticks */
uint16_t LX3302A_GetPwmDuty(void);            /* 0..1000 permille */
</#if>

#endif /* LX3302A_H */
