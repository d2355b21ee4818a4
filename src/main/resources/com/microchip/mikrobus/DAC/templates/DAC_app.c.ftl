/*
 * DAC click driver - DAC.c
 * SPI configuration "${spi_configuration}".
 */
#include <stdint.h>
#include "DAC.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

<#if spiSSPinSettings??>
#define DAC_CS_LOW()   do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
#define DAC_CS_HIGH()  do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
<#else>
/* no chip-select pin chosen for the DAC click */
#define DAC_CS_LOW()   do { } while (0)
#define DAC_CS_HIGH()  do { } while (0)
</#if>

static void DAC_Write(uint16_t word)
{
    ${SPIFunctions.initHardware}();
    DAC_CS_LOW();
    ${SPIFunctions.exchangeByte}((uint8_t)(word >> 8));
    ${SPIFunctions.exchangeByte}((uint8_t)word);
    DAC_CS_HIGH();   /* rising CS latches the new value (LDAC tied low) */
    ${SPIFunctions.spiClose}();
}

void DAC_Initialize(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
    ${spiSSPinSettings.setOutput}
</#if>
    DAC_SetCode(0);
}

void DAC_SetCode(uint16_t code)
{
    DAC_Write((uint16_t)(DAC_CONFIG | (code & 0x0FFFU)));
}

void DAC_SetMillivolts(uint16_t millivolts)
{
    uint32_t code = ((uint32_t)millivolts * 4096UL) / (DAC_VREF_MV * DAC_GAIN);

    DAC_SetCode(code > 4095UL ? 4095U : (uint16_t)code);
}

void DAC_Shutdown(void)
{
    DAC_Write((uint16_t)(DAC_CONFIG & ~DAC_CMD_ACTIVE));
}
