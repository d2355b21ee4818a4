/*
 * 4-20mA T click (MCP4921 DAC + XTR116) driver - TX420mA.h
 */
#ifndef TX420MA_H
#define TX420MA_H

#include <stdint.h>

#define TX420MA_${buffered}
#define TX420MA_GAIN_${gain}

/* DAC codes for the loop current ends (calibrate for your board) */
<#if gain == "2X">
#define TX420MA_CODE_4MA   400
#define TX420MA_CODE_20MA  2000
<#else>
#define TX420MA_CODE_4MA   800
#define TX420MA_CODE_20MA  4000
</#if>

void TX420mA_WriteDac(uint16_t code);
void TX420mA_SetCurrent(uint16_t microAmps);  /* 4000..20000 uA */

#endif /* TX420MA_H */
