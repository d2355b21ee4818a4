/*
 * EEPROM 4 click - EEPROM4_app.c
 * AT25M02 over SPI (configuration "${spi_configuration}": mode 0, 8 MHz);
 * after each page write the RDY/BSY status bit is polled until the
 * self-timed write cycle ends.
 */
#include "EEPROM4_app.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

<#if spiSSPinSettings??>
#define EEPROM4_CS_HIGH()  do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
#define EEPROM4_CS_LOW()   do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
<#else>
/* no chip-select (nCS) pin chosen for EEPROM 4 click */
#define EEPROM4_CS_HIGH()  do { } while (0)
#define EEPROM4_CS_LOW()   do { } while (0)
</#if>

#define EEPROM4_READY_POLLS  60000u

static void EEPROM4_Command(uint8_t command, bool keepSelected)
{
    while (!${SPIFunctions.initHardware}()) {
    }
    EEPROM4_CS_LOW();
    ${SPIFunctions.exchangeByte}(command);
    if (!keepSelected) {
        EEPROM4_CS_HIGH();
        ${SPIFunctions.spiClose}();
    }
}

static void EEPROM4_End(void)
{
    EEPROM4_CS_HIGH();
    ${SPIFunctions.spiClose}();
}

static void EEPROM4_SendAddress(uint32_t address)
{
    uint8_t bytes[3];

    bytes[0] = (uint8_t)(address >> 16);
    bytes[1] = (uint8_t)(address >> 8);
    bytes[2] = (uint8_t)address;
    ${SPIFunctions.writeBlock}(bytes, sizeof(bytes));
}

static bool EEPROM4_WaitReady(void)
{
    uint16_t polls = EEPROM4_READY_POLLS;

    while ((EEPROM4_ReadStatus() & EEPROM4_STATUS_RDY) != 0u) {
        if (--polls == 0u) {
            return false;
        }
    }
    return true;
}

void EEPROM4_Initialize(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutput}
</#if>
    EEPROM4_CS_HIGH();
    EEPROM4_WriteStatus(0x00u);     /* no block protection, WPEN off */
}

uint8_t EEPROM4_ReadStatus(void)
{
    uint8_t status;

    EEPROM4_Command(EEPROM4_CMD_RDSR, true);
    status = ${SPIFunctions.readByte}();
    EEPROM4_End();
    return status;
}

void EEPROM4_WriteStatus(uint8_t status)
{
    EEPROM4_Command(EEPROM4_CMD_WREN, false);
    EEPROM4_Command(EEPROM4_CMD_WRSR, true);
    ${SPIFunctions.writeByte}(status);
    EEPROM4_End();
    (void)EEPROM4_WaitReady();
}

bool EEPROM4_WriteBlock(uint32_t address, const uint8_t *data, size_t length)
{
    if ((address + length) > EEPROM4_SIZE) {
        return false;
    }
    while (length > 0u) {
        size_t chunk = EEPROM4_PAGE_SIZE - (size_t)(address % EEPROM4_PAGE_SIZE);

        if (chunk > length) {
            chunk = length;
        }
        EEPROM4_Command(EEPROM4_CMD_WREN, false);
        EEPROM4_Command(EEPROM4_CMD_WRITE, true);
        EEPROM4_SendAddress(address);
        ${SPIFunctions.writeBlock}((void *)data, chunk);
        EEPROM4_End();
        if (!EEPROM4_WaitReady()) {
            return false;
        }
        address += chunk;
        data += chunk;
        length -= chunk;
    }
    return true;
}

bool EEPROM4_ReadBlock(uint32_t address, uint8_t *data, size_t length)
{
    if ((address + length) > EEPROM4_SIZE) {
        return false;
    }
    EEPROM4_Command(EEPROM4_CMD_READ, true);
    EEPROM4_SendAddress(address);
    ${SPIFunctions.exchangeBlock}(data, length);
    EEPROM4_End();
    return true;
}

bool EEPROM4_WriteByte(uint32_t address, uint8_t data)
{
    return EEPROM4_WriteBlock(address, &data, 1u);
}

uint8_t EEPROM4_ReadByte(uint32_t address)
{
    uint8_t data = 0xFFu;

    (void)EEPROM4_ReadBlock(address, &data, 1u);
    return data;
}
