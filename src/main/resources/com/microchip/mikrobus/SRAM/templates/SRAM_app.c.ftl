/*
 * SRAM click (23LC1024): SRAM.c
 * SPI configuration "${spi_configuration}" (mode 0, 20 MHz); HLD is kept high unless a transfer is paused.
 */
<#if isPIC == "true">
#include <xc.h>
<#elseif isAVR == "true">
#include <avr/io.h>
</#if>
#include "${pinManagerHeader}"
<#if portHeader != pinManagerHeader>
#include "${portHeader}"
</#if>
<#if pinHeader != pinManagerHeader && pinHeader != portHeader>
#include "${pinHeader}"
</#if>
#include "${SPIFunctions.spiHeader}"
#include "SRAM.h"

static void SRAM_Select(void)
{
    ${SPIFunctions.initHardware}();
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelLow}
</#if>
}

static void SRAM_Deselect(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
</#if>
    ${SPIFunctions.spiClose}();
}

static void SRAM_SendAddress(uint8_t command, uint32_t address)
{
    ${SPIFunctions.exchangeByte}(command);
    ${SPIFunctions.exchangeByte}((uint8_t)(address >> 16));
    ${SPIFunctions.exchangeByte}((uint8_t)(address >> 8));
    ${SPIFunctions.exchangeByte}((uint8_t)address);
}

void SRAM_Hold(uint8_t hold)
{
<#if holdPinSettings??>
    if (hold) {
        ${holdPinSettings.setOutputLevelLow}
    } else {
        ${holdPinSettings.setOutputLevelHigh}
    }
<#else>
    (void)hold;     /* HLD pin not handed to the generator */
</#if>
}

void SRAM_Initialize(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
    ${spiSSPinSettings.setOutput}
</#if>
<#if holdPinSettings??>
    ${holdPinSettings.setOutput}
</#if>
    SRAM_Hold(0);
    SRAM_SetMode(SRAM_MODE_SEQUENTIAL);
}

void SRAM_SetMode(uint8_t mode)
{
    SRAM_Select();
    ${SPIFunctions.exchangeByte}(SRAM_CMD_WRMR);
    ${SPIFunctions.exchangeByte}(mode);
    SRAM_Deselect();
}

uint8_t SRAM_GetMode(void)
{
    uint8_t mode;

    SRAM_Select();
    ${SPIFunctions.exchangeByte}(SRAM_CMD_RDMR);
    mode = ${SPIFunctions.exchangeByte}(0x00);
    SRAM_Deselect();
    return mode;
}

void SRAM_WriteByte(uint32_t address, uint8_t data)
{
    SRAM_Write(address, &data, 1);
}

uint8_t SRAM_ReadByte(uint32_t address)
{
    uint8_t data;

    SRAM_Read(address, &data, 1);
    return data;
}

void SRAM_Write(uint32_t address, const uint8_t *data, uint16_t length)
{
    SRAM_Select();
    SRAM_SendAddress(SRAM_CMD_WRITE, address);
    ${SPIFunctions.writeBlock}((void *)data, length);
    SRAM_Deselect();
}

void SRAM_Read(uint32_t address, uint8_t *data, uint16_t length)
{
    SRAM_Select();
    SRAM_SendAddress(SRAM_CMD_READ, address);
    ${SPIFunctions.readBlock}(data, length);
    SRAM_Deselect();
}
