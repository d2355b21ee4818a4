/*
 * MCP16331 INV click (MCP16331 in an inverting buck-boost, output set by an MCP4921 DAC)
 * File: MCP16331INV.c - EN pin, negative output voltage through the DAC, read back through the ADC
 */
#include "MCP16331INV.h"
#include "MCP4921.h"
#include "${ANOUTFunctions.adcheader}"
#include "${pinManagerHeader}"

void MCP16331INV_Initialize(void)
{
    ${ENPinSettings.setOutput}
    ${analogPinSettings.setInput}
    ${analogPinSettings.setAnalog}
    MCP4921_Initialize();
    MCP16331INV_SetVoltage(MCP16331INV_INIT_VOLTAGE);
    MCP16331INV_Enable(true);
}

void MCP16331INV_Enable(bool on)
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

void MCP16331INV_SetVoltage(float volts)
{
    /* The DAC pulls the feedback node: |VOUT| falls linearly as the code rises */
    float span = MCP16331INV_VOUT_AT_CODEMAX - MCP16331INV_VOUT_AT_CODE0;
    float code;

    if (volts > 0.0f)
    {
        volts = -volts;                 /* accept a magnitude as well */
    }
    if (volts < MCP16331INV_VOUT_AT_CODE0)
    {
        volts = MCP16331INV_VOUT_AT_CODE0;
    }
    if (volts > MCP16331INV_VOUT_AT_CODEMAX)
    {
        volts = MCP16331INV_VOUT_AT_CODEMAX;
    }
    code = ((volts - MCP16331INV_VOUT_AT_CODE0) * (float)MCP4921_MAX_CODE) / span;
    MCP4921_Write((uint16_t)(code + 0.5f));
}

float MCP16331INV_GetVoltage(void)
{
    uint16_t adc = (uint16_t)${ANOUTFunctions.getConversion}(${adc_channel});

    return -((float)adc * MCP16331INV_ADC_VREF * MCP16331INV_SENSE_GAIN) / MCP16331INV_ADC_MAX;
}
