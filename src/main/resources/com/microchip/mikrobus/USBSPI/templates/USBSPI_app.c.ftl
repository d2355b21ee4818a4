/*
 * USB SPI click (MCP2210 USB-to-SPI bridge) driver - USBSPI_app.c
 * SPI configuration: ${spi_configuration} (mode 0)
 */
#include "USBSPI_app.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

static void USBSPI_Select(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelLow}
</#if>
}

static void USBSPI_Deselect(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
</#if>
}

void USBSPI_Transfer(uint8_t *data, size_t length)
{
    if (!${SPIFunctions.initHardware}()) {
        return;
    }
    USBSPI_Select();
    ${SPIFunctions.exchangeBlock}(data, length);
    USBSPI_Deselect();
    ${SPIFunctions.spiClose}();
}

void USBSPI_Write(const uint8_t *data, size_t length)
{
    if (!${SPIFunctions.initHardware}()) {
        return;
    }
    USBSPI_Select();
    ${SPIFunctions.writeBlock}((void *)data, length);
    USBSPI_Deselect();
    ${SPIFunctions.spiClose}();
}

uint8_t USBSPI_ExchangeByte(uint8_t data)
{
    uint8_t result;

    if (!${SPIFunctions.initHardware}()) {
        return 0;
    }
    USBSPI_Select();
    result = ${SPIFunctions.exchangeByte}(data);
    USBSPI_Deselect();
    ${SPIFunctions.spiClose}();
    return result;
}
