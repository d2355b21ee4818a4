<#assign gain = comboSettingsGain!"1x">
/*
 * GAIN AMP 2 click - GAINAMP2_example.c
 * Basic application: input channel CH${comboSettingsChannel!"0"} is selected and amplified
 * ${gain}; the amplified signal is on the click's AN (VOUT) pin.
 */
#include "GAINAMP2_example.h"
#include "GAINAMP2.h"

void GAINAMP2_Example(void)
{
    GAINAMP2_Initialize();
    GAINAMP2_SetChannel(GAINAMP2_DEFAULT_CHANNEL);
    GAINAMP2_SetGain(GAINAMP2_DEFAULT_GAIN);
}
