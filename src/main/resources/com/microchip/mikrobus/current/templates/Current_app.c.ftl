/*
 * Current click driver - current.c
 * SPI configuration "${spi_configuration}".
 */
#include <stdint.h>
#include "current.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

<#if spiSSPinSettings??>
#define CURRENT_CS_LOW()   do { ${spiSSPinSettings.setOutput} ${spiSSPinSettings.setOutputLevelLow} } while (0)
#define CURRENT_CS_HIGH()  do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
<#else>
/* no chip-select pin chosen for the Current click */
#define CURRENT_CS_LOW()   do { } while (0)
#define CURRENT_CS_HIGH()  do { } while (0)
</#if>

uint16_t CURRENT_ReadRaw(void)
{
    uint8_t msb, lsb;

    ${SPIFunctions.initHardware}();
    CURRENT_CS_LOW();
    /* MCP3201: 2 sample clocks, a null bit, then B11..B0 MSB first */
    msb = ${SPIFunctions.exchangeByte}(0x00);
    lsb = ${SPIFunctions.exchangeByte}(0x00);
    CURRENT_CS_HIGH();
    ${SPIFunctions.spiClose}();
    return (uint16_t)((((uint16_t)msb & 0x1F) << 7) | (lsb >> 1));
}

uint32_t CURRENT_ReadMicrovolts(void)
{
    return (uint32_t)(((uint64_t)CURRENT_ReadRaw() * CURRENT_VREF_UV) / CURRENT_ADC_MAX);
}

uint32_t CURRENT_ReadMicroamps(void)
{
    /* I[uA] = V[uV] / (Gain * R[ohm]) = V[uV] * 1000 / (Gain * R[mohm]) */
    uint64_t denominator = (uint64_t)CURRENT_GAIN * (CURRENT_RSHUNT_MOHM + CURRENT_RCONTACTS_MOHM);

    if (denominator == 0) {
        return 0;
    }
    return (uint32_t)(((uint64_t)CURRENT_ReadMicrovolts() * 1000ULL) / denominator);
}
