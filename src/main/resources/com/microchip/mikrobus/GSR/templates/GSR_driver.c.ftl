<#assign csOk = (spiSSPinSettings.setOutputLevelLow)?? && !spiSSPinSettings.setOutputLevelLow?starts_with("/*")>
/*
 * GSR click - GSR_driver.c
 */
<#if isAVR == "true">
#include "${portHeader}"
<#else>
#include <xc.h>
#include "${pinManagerHeader}"
</#if>
#include "${SPIFunctions.spiHeader}"
#include "GSR_driver.h"

<#if csOk>
#define GSR_CS_SetOutput()  do { ${spiSSPinSettings.setOutput} } while (0)
#define GSR_CS_High()       do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
#define GSR_CS_Low()        do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
<#else>
/* no chip select pin selected for GSR click */
#define GSR_CS_SetOutput()  do { } while (0)
#define GSR_CS_High()       do { } while (0)
#define GSR_CS_Low()        do { } while (0)
</#if>

void GSR_Initialize(void)
{
    GSR_CS_SetOutput();
    GSR_CS_High();
}

uint16_t GSR_ReadRaw(void)
{
    uint8_t data[2] = { 0, 0 };

    if (!${SPIFunctions.initHardware}()) {
        return 0;
    }
    GSR_CS_Low();
    ${SPIFunctions.exchangeBlock}(data, sizeof data);   /* 2 null bits, B11..B0, B1 again */
    GSR_CS_High();
    ${SPIFunctions.spiClose}();

    return (uint16_t)((((uint16_t)data[0] << 8) | data[1]) >> 1) & GSR_ADC_MAX;
}

uint16_t GSR_ReadAverage(uint8_t samples)
{
    uint32_t sum = 0;
    uint8_t i;

    if (samples == 0 || samples > 64) {
        samples = 64;
    }
    for (i = 0; i < samples; i++) {
        sum += GSR_ReadRaw();
    }
    return (uint16_t)(sum / samples);
}
