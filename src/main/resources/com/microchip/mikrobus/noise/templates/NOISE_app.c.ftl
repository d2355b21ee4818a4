/* Noise click - noise.c (SPI configuration "${spi_configuration}", mode 0) */
<#if isPIC == "true">
#include <xc.h>
<#elseif isAVR == "true">
#include <avr/io.h>
</#if>
#include "noise.h"
#include "${SPIFunctions.spiHeader}"
<#assign hdrs = []><#list [pinManagerHeader, portHeader, pinHeader] as h><#if !hdrs?seq_contains(h)><#assign hdrs += [h]></#if></#list>
<#list hdrs as h>
#include "${h}"
</#list>

<#if spiSSPinSettings??>
#define NOISE_CS_LOW()   do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
#define NOISE_CS_HIGH()  do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
<#else>
#define NOISE_CS_LOW()   do { } while (0) /* no chip select pin chosen */
#define NOISE_CS_HIGH()  do { } while (0)
</#if>

void NOISE_Initialize(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutput}
</#if>
    NOISE_CS_HIGH();
    ${enablePinSettings.setOutput}
    ${intPinSettings.setInput}
    ${intPinSettings.setDigital}
    NOISE_Enable(true);
    NOISE_SetThreshold(NOISE_DEFAULT_THRESHOLD);
}

void NOISE_SetThreshold(uint16_t level)
{
    uint16_t word = NOISE_DAC_BUF | NOISE_DAC_GAIN | NOISE_DAC_ACTIVE | (level & 0x0FFFU);

    if (!${SPIFunctions.initHardware}())
    {
        return;
    }
    NOISE_CS_LOW();
    ${SPIFunctions.exchangeByte}((uint8_t)(word >> 8));
    ${SPIFunctions.exchangeByte}((uint8_t)(word & 0xFFU));
    NOISE_CS_HIGH();
    ${SPIFunctions.spiClose}();
}

/* nENABLE is active low */
void NOISE_Enable(bool on)
{
    if (on)
    {
        ${enablePinSettings.setOutputLevelLow}
    }
    else
    {
        ${enablePinSettings.setOutputLevelHigh}
    }
}

bool NOISE_IsDetected(void)
{
    return (${intPinSettings.getInputValue}) != 0U;
}
