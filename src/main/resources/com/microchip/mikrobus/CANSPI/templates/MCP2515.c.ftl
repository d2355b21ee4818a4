/*
 * CAN SPI click - MCP2515.c
 * MCP2515 register access over SPI (configuration "${spi_configuration}").
 */
#include <stdint.h>
#include "MCP2515.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

<#if spiSSPinSettings??>
#define MCP2515_CS_LOW()   do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
#define MCP2515_CS_HIGH()  do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
#define MCP2515_CS_INIT()  do { ${spiSSPinSettings.setOutputLevelHigh} ${spiSSPinSettings.setOutput} } while (0)
<#else>
/* no chip-select pin chosen for the CAN SPI click */
#define MCP2515_CS_LOW()   do { } while (0)
#define MCP2515_CS_HIGH()  do { } while (0)
#define MCP2515_CS_INIT()  do { } while (0)
</#if>

static void MCP2515_Begin(void)
{
    ${SPIFunctions.initHardware}();
    MCP2515_CS_LOW();
}

static void MCP2515_End(void)
{
    MCP2515_CS_HIGH();
    ${SPIFunctions.spiClose}();
}

void MCP2515_Reset(void)
{
    MCP2515_CS_INIT();
    MCP2515_Begin();
    ${SPIFunctions.exchangeByte}(MCP2515_RESET);
    MCP2515_End();
}

uint8_t MCP2515_ReadRegister(uint8_t address)
{
    uint8_t data;

    MCP2515_Begin();
    ${SPIFunctions.exchangeByte}(MCP2515_READ);
    ${SPIFunctions.exchangeByte}(address);
    data = ${SPIFunctions.exchangeByte}(0x00);
    MCP2515_End();
    return data;
}

void MCP2515_WriteRegisters(uint8_t address, const uint8_t *data, uint8_t length)
{
    MCP2515_Begin();
    ${SPIFunctions.exchangeByte}(MCP2515_WRITE);
    ${SPIFunctions.exchangeByte}(address);
    while (length--) {
        ${SPIFunctions.exchangeByte}(*data++);
    }
    MCP2515_End();
}

void MCP2515_WriteRegister(uint8_t address, uint8_t data)
{
    MCP2515_WriteRegisters(address, &data, 1);
}

void MCP2515_BitModify(uint8_t address, uint8_t mask, uint8_t data)
{
    MCP2515_Begin();
    ${SPIFunctions.exchangeByte}(MCP2515_BIT_MODIFY);
    ${SPIFunctions.exchangeByte}(address);
    ${SPIFunctions.exchangeByte}(mask);
    ${SPIFunctions.exchangeByte}(data);
    MCP2515_End();
}

uint8_t MCP2515_ReadStatus(void)
{
    uint8_t status;

    MCP2515_Begin();
    ${SPIFunctions.exchangeByte}(MCP2515_READ_STATUS);
    status = ${SPIFunctions.exchangeByte}(0x00);
    MCP2515_End();
    return status;
}

void MCP2515_LoadTx0(const uint8_t *frame, uint8_t length)
{
    MCP2515_Begin();
    ${SPIFunctions.exchangeByte}(MCP2515_LOAD_TXB0);
    while (length--) {
        ${SPIFunctions.exchangeByte}(*frame++);
    }
    MCP2515_End();
}

void MCP2515_RequestToSendTx0(void)
{
    MCP2515_Begin();
    ${SPIFunctions.exchangeByte}(MCP2515_RTS_TXB0);
    MCP2515_End();
}

void MCP2515_ReadRx(uint8_t instruction, uint8_t *frame, uint8_t length)
{
    MCP2515_Begin();
    ${SPIFunctions.exchangeByte}(instruction);
    while (length--) {
        *frame++ = ${SPIFunctions.exchangeByte}(0x00);
    }
    MCP2515_End();
}
