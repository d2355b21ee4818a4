/*
 * EEPROM 2 click - EEPROM2_app.c
 * M95M02-DR over SPI (configuration "${spi_configuration}": mode 0, 8 MHz);
 * the write cycle (10 ms max) is waited for by polling WIP every millisecond.
 */
#include "EEPROM2_app.h"
#include "${SPIFunctions.spiHeader}"
#include "${DELAYFunctions.delayHeader}"
#include "${pinManagerHeader}"

<#if spiSSPinSettings??>
#define EEPROM2_CS_HIGH()  do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
#define EEPROM2_CS_LOW()   do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
<#else>
/* no chip-select (nCS) pin chosen for EEPROM 2 click */
#define EEPROM2_CS_HIGH()  do { } while (0)
#define EEPROM2_CS_LOW()   do { } while (0)
</#if>

static void EEPROM2_Begin(uint8_t command)
{
    while (!${SPIFunctions.initHardware}()) {
    }
    EEPROM2_CS_LOW();
    ${SPIFunctions.exchangeByte}(command);
}

static void EEPROM2_End(void)
{
    EEPROM2_CS_HIGH();
    ${SPIFunctions.spiClose}();
}

static void EEPROM2_SendAddress(uint32_t address)
{
    ${SPIFunctions.exchangeByte}((uint8_t)(address >> 16));
    ${SPIFunctions.exchangeByte}((uint8_t)(address >> 8));
    ${SPIFunctions.exchangeByte}((uint8_t)address);
}

static bool EEPROM2_WaitReady(void)
{
    uint8_t ms;

    for (ms = 0u; ms < 20u; ms++) {
        if ((EEPROM2_ReadStatus() & EEPROM2_STATUS_WIP) == 0u) {
            return true;
        }
        ${DELAYFunctions.delayMs}(1);
    }
    return false;
}

void EEPROM2_Initialize(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutput}
</#if>
    EEPROM2_CS_HIGH();
    EEPROM2_WriteStatus(0x00u);     /* clear block protection */
}

uint8_t EEPROM2_ReadStatus(void)
{
    uint8_t status;

    EEPROM2_Begin(EEPROM2_CMD_RDSR);
    status = ${SPIFunctions.exchangeByte}(0x00u);
    EEPROM2_End();
    return status;
}

void EEPROM2_WriteStatus(uint8_t status)
{
    EEPROM2_Begin(EEPROM2_CMD_WREN);
    EEPROM2_End();
    EEPROM2_Begin(EEPROM2_CMD_WRSR);
    ${SPIFunctions.exchangeByte}(status);
    EEPROM2_End();
    (void)EEPROM2_WaitReady();
}

bool EEPROM2_WriteBlock(uint32_t address, const uint8_t *data, size_t length)
{
    if ((address + length) > EEPROM2_SIZE) {
        return false;
    }
    while (length > 0u) {
        size_t chunk = EEPROM2_PAGE_SIZE - (size_t)(address % EEPROM2_PAGE_SIZE);

        if (chunk > length) {
            chunk = length;
        }
        EEPROM2_Begin(EEPROM2_CMD_WREN);
        EEPROM2_End();
        EEPROM2_Begin(EEPROM2_CMD_WRITE);
        EEPROM2_SendAddress(address);
        ${SPIFunctions.writeBlock}((void *)data, chunk);
        EEPROM2_End();
        if (!EEPROM2_WaitReady()) {
            return false;
        }
        address += chunk;
        data += chunk;
        length -= chunk;
    }
    return true;
}

bool EEPROM2_ReadBlock(uint32_t address, uint8_t *data, size_t length)
{
    if ((address + length) > EEPROM2_SIZE) {
        return false;
    }
    EEPROM2_Begin(EEPROM2_CMD_READ);
    EEPROM2_SendAddress(address);
    ${SPIFunctions.readBlock}(data, length);
    EEPROM2_End();
    return true;
}

bool EEPROM2_WriteByte(uint32_t address, uint8_t data)
{
    return EEPROM2_WriteBlock(address, &data, 1u);
}

uint8_t EEPROM2_ReadByte(uint32_t address)
{
    uint8_t data = 0xFFu;

    (void)EEPROM2_ReadBlock(address, &data, 1u);
    return data;
}
