<#assign rlv = loadResistance!"5000">
<#assign rl = rlv?is_number?then(rlv?c, rlv?string)?trim?keep_before(".")>
<#if !rl?matches("[0-9]+")><#assign rl = "5000"></#if>
/*
 * Hydrogen click (MQ-8 H2 gas sensor) - hydrogen.h
 */
#ifndef HYDROGEN_H
#define HYDROGEN_H

#include <stdint.h>

#define HYDROGEN_LOAD_RESISTANCE  ${rl}UL   /* RL in ohms */
#define HYDROGEN_ADC_MAX          1023UL   /* 10-bit ADC result */
#define HYDROGEN_CLEAN_AIR_RATIO  70UL     /* Rs/R0 of the MQ-8 in clean air */

void     Hydrogen_Initialize(void);
uint16_t Hydrogen_ReadRaw(void);
uint32_t Hydrogen_GetSensorResistance(void);  /* Rs in ohms */
void     Hydrogen_Calibrate(void);            /* in clean air: derives R0 */
uint16_t Hydrogen_GetRatio(void);             /* Rs/R0 x 100, falls as H2 rises */

#endif /* HYDROGEN_H */
