/* Ozone click - Ozone.c (SPI configuration "${spi_configuration}", mode 0) */
<#if isPIC == "true">
#include <xc.h>
<#elseif isAVR == "true">
#include <avr/io.h>
</#if>
#include "Ozone.h"
#include "${SPIFunctions.spiHeader}"
<#assign hdrs = []><#list [pinManagerHeader, portHeader, pinHeader] as h><#if !hdrs?seq_contains(h)><#assign hdrs += [h]></#if></#list>
<#list hdrs as h>
#include "${h}"
</#list>

<#if spiSSPinSettings??>
#define OZONE_CS_LOW()   do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
#define OZONE_CS_HIGH()  do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
<#else>
#define OZONE_CS_LOW()   do { } while (0) /* no chip select pin chosen */
#define OZONE_CS_HIGH()  do { } while (0)
</#if>

void Ozone_Initialize(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutput}
</#if>
    OZONE_CS_HIGH();
}

/* MCP3201 frame: 2 sample clocks, a null bit, then B11..B0 (MSB first)
 * followed by B1..B0 again; 16 clocks hold the complete result. */
uint16_t Ozone_ReadRaw(void)
{
    uint8_t frame[2] = { 0U, 0U };

    if (!${SPIFunctions.initHardware}())
    {
        return 0U;
    }
    OZONE_CS_LOW();
    ${SPIFunctions.readBlock}(frame, 2U);
    OZONE_CS_HIGH();
    ${SPIFunctions.spiClose}();

    return (uint16_t)((((uint16_t)frame[0] & 0x1FU) << 7) | (frame[1] >> 1));
}

uint16_t Ozone_ReadMillivolts(void)
{
    return (uint16_t)(((uint32_t)Ozone_ReadRaw() * OZONE_VREF_MV) / OZONE_ADC_FULL_SCALE);
}
