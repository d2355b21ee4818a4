<#assign gains = ["1x", "2x", "4x", "5x", "8x", "10x", "16x", "32x"]>
<#assign gain = comboSettingsGain!"1x">
<#if !gains?seq_contains(gain)><#assign gain = "1x"></#if>
/*
 * GAIN AMP 2 click - GAINAMP2.h
 * Driver for the MCP6S26: 6-channel SPI programmable gain amplifier (1x to 32x).
 */
#ifndef GAINAMP2_H
#define GAINAMP2_H

#include <stdint.h>

#define GAINAMP2_INSTR_WRITE_GAIN     0x40u   /* write register, A0 = 0: gain */
#define GAINAMP2_INSTR_WRITE_CHANNEL  0x41u   /* write register, A0 = 1: channel */
#define GAINAMP2_INSTR_SHUTDOWN       0x20u

/* channel register values */
#define GAINAMP2_CH0  0u
#define GAINAMP2_CH1  1u
#define GAINAMP2_CH2  2u
#define GAINAMP2_CH3  3u
#define GAINAMP2_CH4  4u
#define GAINAMP2_CH5  5u

/* gain register values */
<#list gains as g>
#define GAINAMP2_GAIN_${g?upper_case?right_pad(4)}${g?index}u
</#list>

/* configured in MCC */
#define GAINAMP2_DEFAULT_CHANNEL  GAINAMP2_CH${comboSettingsChannel!"0"}
#define GAINAMP2_DEFAULT_GAIN     GAINAMP2_GAIN_${gain?upper_case}

void GAINAMP2_Initialize(void);              /* applies the configured channel and gain */
void GAINAMP2_SetChannel(uint8_t channel);
void GAINAMP2_SetGain(uint8_t gain);
void GAINAMP2_Shutdown(void);                /* next write wakes the amplifier */

#endif /* GAINAMP2_H */
