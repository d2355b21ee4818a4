/* Flash 2 click (SST26VF064B 64 Mbit serial flash) driver - flash2.c */
#include "flash2.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

#define FLASH2_WREN   0x06
#define FLASH2_ULBPR  0x98    /* global block protection unlock */
#define FLASH2_RDSR   0x05
#define FLASH2_SE     0x20
#define FLASH2_PP     0x02
#define FLASH2_READ   0x03

static void FLASH2_Select(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelLow}
</#if>
}

static void FLASH2_Deselect(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
</#if>
}

static void FLASH2_Command(uint8_t command)
{
    FLASH2_Select();
    ${SPIFunctions.exchangeByte}(command);
    FLASH2_Deselect();
}

static void FLASH2_Address(uint8_t command, uint32_t address)
{
    FLASH2_Select();
    ${SPIFunctions.exchangeByte}(command);
    ${SPIFunctions.exchangeByte}((uint8_t)(address >> 16));
    ${SPIFunctions.exchangeByte}((uint8_t)(address >> 8));
    ${SPIFunctions.exchangeByte}((uint8_t)address);
}

static void FLASH2_WaitReady(void)
{
    uint8_t status;
    do
    {
        FLASH2_Select();
        ${SPIFunctions.exchangeByte}(FLASH2_RDSR);
        status = ${SPIFunctions.exchangeByte}(0xFF);
        FLASH2_Deselect();
    } while (status & 0x01);
}

void FLASH2_Initialize(void)
{
    ${SPIFunctions.initHardware}();
    FLASH2_Command(FLASH2_WREN);
    FLASH2_Command(FLASH2_ULBPR);
}

void FLASH2_SectorErase(uint32_t address)
{
    FLASH2_Command(FLASH2_WREN);
    FLASH2_Address(FLASH2_SE, address);
    FLASH2_Deselect();
    FLASH2_WaitReady();
}

void FLASH2_Write(uint32_t address, const uint8_t *data, size_t length)
{
    FLASH2_Command(FLASH2_WREN);
    FLASH2_Address(FLASH2_PP, address);
    ${SPIFunctions.writeBlock}((void *)data, length);
    FLASH2_Deselect();
    FLASH2_WaitReady();
}

void FLASH2_Read(uint32_t address, uint8_t *data, size_t length)
{
    FLASH2_Address(FLASH2_READ, address);
    ${SPIFunctions.readBlock}(data, length);
    FLASH2_Deselect();
}
