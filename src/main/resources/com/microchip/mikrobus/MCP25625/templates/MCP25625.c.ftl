/*
 * MCP25625 click (MCP25625 CAN controller with integrated transceiver, SPI)
 * File: MCP25625.c - SPI access (configuration ${spi_configuration}: mode 0), STBY and nRST pins
 */
#include "MCP25625.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

static bool MCP25625_Begin(void)
{
    if (!${SPIFunctions.initHardware}())
    {
        return false;
    }
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelLow}
</#if>
    return true;
}

static void MCP25625_End(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
</#if>
    ${SPIFunctions.spiClose}();
}

static void MCP25625_Wait(void)
{
    volatile uint16_t i;
    for (i = 0; i < 2000u; i++)
    {
    }
}

void MCP25625_PinsInitialize(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutput}
    ${spiSSPinSettings.setOutputLevelHigh}
</#if>
    ${resetPinSettings.setOutput}
    ${resetPinSettings.setOutputLevelHigh}
    ${standbyPinSettings.setOutput}
    MCP25625_Standby(false);
}

void MCP25625_HardwareReset(void)
{
    ${resetPinSettings.setOutputLevelLow}
    MCP25625_Wait();
    ${resetPinSettings.setOutputLevelHigh}
    MCP25625_Wait();
}

void MCP25625_Standby(bool on)
{
    if (on)
    {
        ${standbyPinSettings.setOutputLevelHigh}
    }
    else
    {
        ${standbyPinSettings.setOutputLevelLow}
    }
}

void MCP25625_Reset(void)
{
    if (MCP25625_Begin())
    {
        ${SPIFunctions.exchangeByte}(MCP25625_INSTR_RESET);
        MCP25625_End();
    }
    MCP25625_Wait();
}

void MCP25625_ReadRegisters(uint8_t address, uint8_t *data, uint8_t count)
{
    if (!MCP25625_Begin())
    {
        return;
    }
    ${SPIFunctions.exchangeByte}(MCP25625_INSTR_READ);
    ${SPIFunctions.exchangeByte}(address);
    while (count-- > 0u)
    {
        *data++ = ${SPIFunctions.exchangeByte}(0x00);
    }
    MCP25625_End();
}

uint8_t MCP25625_ReadRegister(uint8_t address)
{
    uint8_t value = 0;
    MCP25625_ReadRegisters(address, &value, 1);
    return value;
}

void MCP25625_WriteRegisters(uint8_t address, const uint8_t *data, uint8_t count)
{
    if (!MCP25625_Begin())
    {
        return;
    }
    ${SPIFunctions.exchangeByte}(MCP25625_INSTR_WRITE);
    ${SPIFunctions.exchangeByte}(address);
    while (count-- > 0u)
    {
        ${SPIFunctions.exchangeByte}(*data++);
    }
    MCP25625_End();
}

void MCP25625_WriteRegister(uint8_t address, uint8_t value)
{
    MCP25625_WriteRegisters(address, &value, 1);
}

void MCP25625_BitModify(uint8_t address, uint8_t mask, uint8_t value)
{
    if (MCP25625_Begin())
    {
        ${SPIFunctions.exchangeByte}(MCP25625_INSTR_BIT_MODIFY);
        ${SPIFunctions.exchangeByte}(address);
        ${SPIFunctions.exchangeByte}(mask);
        ${SPIFunctions.exchangeByte}(value);
        MCP25625_End();
    }
}

uint8_t MCP25625_ReadStatus(void)
{
    uint8_t status = 0;

    if (MCP25625_Begin())
    {
        ${SPIFunctions.exchangeByte}(MCP25625_INSTR_READ_STATUS);
        status = ${SPIFunctions.exchangeByte}(0x00);
        MCP25625_End();
    }
    return status;
}

void MCP25625_RequestToSend(uint8_t instruction)
{
    if (MCP25625_Begin())
    {
        ${SPIFunctions.exchangeByte}(instruction);
        MCP25625_End();
    }
}
