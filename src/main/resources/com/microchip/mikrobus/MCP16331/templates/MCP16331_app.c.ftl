/*
 * MCP16331 click (MCP16331 buck-boost regulator, output set by an MCP4921 DAC)
 * File: MCP16331.c - EN pin, output voltage through the DAC, read back through the ADC
 */
#include "MCP16331.h"
#include "MCP4921.h"
#include "${ANOUTFunctions.adcheader}"
#include "${pinManagerHeader}"

void MCP16331_Initialize(void)
{
    ${ENPinSettings.setOutput}
    ${analogPinSettings.setInput}
    ${analogPinSettings.setAnalog}
    MCP4921_Initialize();
    MCP16331_SetVoltage(MCP16331_INIT_VOLTAGE);
    MCP16331_Enable(true);
}

void MCP16331_Enable(bool on)
{
    if (on)
    {
        ${ENPinSettings.setOutputLevelHigh}
    }
    else
    {
        ${ENPinSettings.setOutputLevelLow}
    }
}

void MCP16331_SetVoltage(float volts)
{
    /* The DAC pulls the feedback node: VOUT falls linearly as the code rises */
    float span = MCP16331_VOUT_AT_CODE0 - MCP16331_VOUT_AT_CODEMAX;
    float code;

    if (volts > MCP16331_VOUT_AT_CODE0)
    {
        volts = MCP16331_VOUT_AT_CODE0;
    }
    if (volts < MCP16331_VOUT_AT_CODEMAX)
    {
        volts = MCP16331_VOUT_AT_CODEMAX;
    }
    code = ((MCP16331_VOUT_AT_CODE0 - volts) * (float)MCP4921_MAX_CODE) / span;
    MCP4921_Write((uint16_t)(code + 0.5f));
}

float MCP16331_GetVoltage(void)
{
    uint16_t adc = (uint16_t)${ANOUTFunctions.getConversion}(${adc_channel});

    return ((float)adc * MCP16331_ADC_VREF * MCP16331_SENSE_DIVIDER) / MCP16331_ADC_MAX;
}
