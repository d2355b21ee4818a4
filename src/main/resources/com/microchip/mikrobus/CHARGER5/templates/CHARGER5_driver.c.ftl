/*
 * Charger 5 click driver - CHARGER5_driver.c
 * SPI configuration "${spi_configuration}".
 */
#include <stdint.h>
#include "CHARGER5_driver.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

<#if spiSSPinSettings??>
#define CHARGER5_CS_LOW()   do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
#define CHARGER5_CS_HIGH()  do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
<#else>
/* no chip-select pin chosen for the CHARGER5 click */
#define CHARGER5_CS_LOW()   do { } while (0)
#define CHARGER5_CS_HIGH()  do { } while (0)
</#if>

static uint16_t CHARGER5_Transfer(uint8_t command, uint8_t data)
{
    uint16_t result;

    ${SPIFunctions.initHardware}();
    CHARGER5_CS_LOW();
    result = (uint16_t)((${SPIFunctions.exchangeByte}(command) & 0x01) << 8);
    result |= ${SPIFunctions.exchangeByte}(data);
    CHARGER5_CS_HIGH();
    ${SPIFunctions.spiClose}();
    return result;
}

static void CHARGER5_Command(uint8_t command)
{
    ${SPIFunctions.initHardware}();
    CHARGER5_CS_LOW();
    ${SPIFunctions.exchangeByte}(command);
    CHARGER5_CS_HIGH();
    ${SPIFunctions.spiClose}();
}

void CHARGER5_Initialize(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
    ${spiSSPinSettings.setOutput}
</#if>
    CHARGER5_SetCurrent(CHARGER5_CURRENT_MIN_MA);
}

void CHARGER5_SetWiper(uint8_t wiper)
{
    CHARGER5_Transfer(CHARGER5_WIPER0_WRITE, wiper);
}

uint16_t CHARGER5_ReadWiper(void)
{
    return CHARGER5_Transfer(CHARGER5_WIPER0_READ, 0xFF) & 0x01FF;
}

void CHARGER5_IncrementWiper(void)
{
    CHARGER5_Command(CHARGER5_WIPER0_INC);
}

void CHARGER5_DecrementWiper(void)
{
    CHARGER5_Command(CHARGER5_WIPER0_DEC);
}

void CHARGER5_SetCurrent(uint16_t milliamps)
{
    uint32_t wiper;

    if (milliamps < CHARGER5_CURRENT_MIN_MA) {
        milliamps = CHARGER5_CURRENT_MIN_MA;
    } else if (milliamps > CHARGER5_CURRENT_MAX_MA) {
        milliamps = CHARGER5_CURRENT_MAX_MA;
    }
    /* the charge current follows the wiper position linearly over the range */
    wiper = ((uint32_t)(milliamps - CHARGER5_CURRENT_MIN_MA) * CHARGER5_WIPER_MAX)
          / (CHARGER5_CURRENT_MAX_MA - CHARGER5_CURRENT_MIN_MA);
    CHARGER5_SetWiper((uint8_t)wiper);
}
