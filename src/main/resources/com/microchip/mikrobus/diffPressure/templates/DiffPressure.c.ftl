/*
 * Diff Pressure click driver - DiffPressure.c
 * SPI configuration "${spi_configuration}".
 */
#include <stdbool.h>
#include <stdint.h>
#include "DiffPressure.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

<#if spiSSPinSettings??>
#define DIFFPRESSURE_CS_LOW()   do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
#define DIFFPRESSURE_CS_HIGH()  do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
<#else>
/* no chip-select pin chosen for the Diff Pressure click */
#define DIFFPRESSURE_CS_LOW()   do { } while (0)
#define DIFFPRESSURE_CS_HIGH()  do { } while (0)
</#if>
<#if spiSDIPinSetting?has_content>
/* MCP3551 SDO/RDY drives the MCU SDI pin low once the conversion is done */
#define DIFFPRESSURE_BUSY()     (${spiSDIPinSetting})
<#else>
/* SDI pin not found: wait a fixed number of polls instead of watching RDY */
#define DIFFPRESSURE_BUSY()     (polls < 60000UL)
</#if>

void DiffPressure_Initialize(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
    ${spiSSPinSettings.setOutput}
</#if>
}

bool DiffPressure_ReadRaw(int32_t *raw)
{
    uint32_t polls = 0;
    uint32_t value;

    ${SPIFunctions.initHardware}();
    DIFFPRESSURE_CS_LOW();          /* falling CS starts a single conversion (~73 ms) */
    while (DIFFPRESSURE_BUSY()) {
        if (++polls > 2000000UL) {
            DIFFPRESSURE_CS_HIGH();
            ${SPIFunctions.spiClose}();
            return false;
        }
    }
    value  = (uint32_t)${SPIFunctions.exchangeByte}(0x00) << 16;
    value |= (uint32_t)${SPIFunctions.exchangeByte}(0x00) << 8;
    value |= ${SPIFunctions.exchangeByte}(0x00);
    DIFFPRESSURE_CS_HIGH();
    ${SPIFunctions.spiClose}();

    if (value & 0xC00000UL) {       /* OVL / OVH: input out of range */
        return false;
    }
    if (value & 0x200000UL) {       /* sign-extend the 22-bit result */
        value |= 0xFFC00000UL;
    }
    *raw = (int32_t)value;
    return true;
}

float DiffPressure_RawToMillivolts(int32_t raw)
{
    return ((float)raw * DIFFPRESSURE_VREF_MV) / DIFFPRESSURE_FULL_SCALE;
}

float DiffPressure_RawToKilopascals(int32_t raw)
{
    return (DiffPressure_RawToMillivolts(raw) / DIFFPRESSURE_VS_MV - 0.04f) / 0.09f;
}
