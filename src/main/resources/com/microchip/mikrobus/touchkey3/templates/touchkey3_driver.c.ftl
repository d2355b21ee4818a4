/*
 * TouchKey 3 click (AT42QT1110) driver - touchkey3_driver.c
 * SPI configuration: ${spi_configuration} (mode 3, the QT1110 needs a gap between bytes)
 */
#include "touchkey3_driver.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

static void TOUCHKEY3_Wait(uint16_t loops)
{
    volatile uint16_t i;
    for (i = 0; i < loops; i++) { }
}

static uint8_t TOUCHKEY3_Transfer(uint8_t data)
{
    uint8_t result;

<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelLow}
</#if>
    result = ${SPIFunctions.exchangeByte}(data);
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
</#if>
    TOUCHKEY3_Wait(200); /* >150 us between bytes */
    return result;
}

void TOUCHKEY3_Initialize(void)
{
<#if intPinSettings??>
    ${intPinSettings.setInput}
    ${intPinSettings.setDigital}
</#if>
<#if resetPinSettings??>
    ${resetPinSettings.setOutput}
    ${resetPinSettings.setOutputLevelLow}
    TOUCHKEY3_Wait(1000);
    ${resetPinSettings.setOutputLevelHigh}
<#else>
    (void)TOUCHKEY3_SendCommand(TOUCHKEY3_CMD_RESET);
</#if>
    TOUCHKEY3_Wait(60000); /* start-up */
    (void)TOUCHKEY3_SendCommand(TOUCHKEY3_CMD_CALIBRATE_ALL);
}

uint8_t TOUCHKEY3_SendCommand(uint8_t command)
{
    uint8_t response;

    if (!${SPIFunctions.initHardware}()) {
        return 0;
    }
    (void)TOUCHKEY3_Transfer(command);
    response = TOUCHKEY3_Transfer(0x00);
    ${SPIFunctions.spiClose}();
    return response;
}

uint16_t TOUCHKEY3_ReadKeys(void)
{
    uint8_t low, high;

    if (!${SPIFunctions.initHardware}()) {
        return 0;
    }
    (void)TOUCHKEY3_Transfer(TOUCHKEY3_CMD_DETECT_STATES);
    low = TOUCHKEY3_Transfer(0x00);
    high = TOUCHKEY3_Transfer(0x00);
    ${SPIFunctions.spiClose}();
    return (uint16_t)((((uint16_t)high << 8) | low) & 0x07FF);
}

bool TOUCHKEY3_IsChanged(void)
{
<#if intPinSettings??>
    return !(${intPinSettings.getInputValue}); /* CHANGE is active low */
<#else>
    return true; /* no CHANGE pin: poll every time */
</#if>
}
