/* Noise click - noise.h
 * Noise detector with an MCP4921 DAC setting the alarm threshold;
 * INT goes high while the sound level is above the threshold. */
#ifndef NOISE_H
#define NOISE_H

#include <stdbool.h>
#include <stdint.h>

/* MCP4921 command bits */
<#if (bufferedState!"Buffered") == "Buffered">
#define NOISE_DAC_BUF      0x4000U   /* VREF input buffered */
<#else>
#define NOISE_DAC_BUF      0x0000U   /* VREF input unbuffered */
</#if>
<#if (outputState!"1x") == "1x">
#define NOISE_DAC_GAIN     0x2000U   /* output gain 1x */
<#else>
#define NOISE_DAC_GAIN     0x0000U   /* output gain 2x */
</#if>
#define NOISE_DAC_ACTIVE   0x1000U   /* SHDN = 1 */

#define NOISE_DEFAULT_THRESHOLD  ${thresholdValue!"225"}U   /* 0..4095 */

void NOISE_Initialize(void);
void NOISE_SetThreshold(uint16_t level);
void NOISE_Enable(bool on);
bool NOISE_IsDetected(void);

#endif /* NOISE_H */
