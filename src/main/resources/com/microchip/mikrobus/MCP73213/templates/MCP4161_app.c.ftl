/*
 * MCP73213 click: MCP4161 digital potentiometer (SPI)
 * File: MCP4161.c - wiper access through SPI configuration ${spi_configuration} (mode 0)
 */
#include <stdbool.h>
#include "digipot.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

static bool DIGIPOT_Begin(void)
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

static void DIGIPOT_End(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
</#if>
    ${SPIFunctions.spiClose}();
}

void DIGIPOT_Initialize(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutput}
    ${spiSSPinSettings.setOutputLevelHigh}
</#if>
}

void DIGIPOT_SetWiper(uint16_t step)
{
    if (step > DIGIPOT_MAX_STEP)
    {
        step = DIGIPOT_MAX_STEP;
    }
    if (DIGIPOT_Begin())
    {
        /* AD3..AD0, C1..C0, D9..D8 then D7..D0 */
        ${SPIFunctions.exchangeByte}((uint8_t)((DIGIPOT_ADDR_WIPER0 << 4) | DIGIPOT_CMD_WRITE | ((step >> 8) & 0x03u)));
        ${SPIFunctions.exchangeByte}((uint8_t)step);
        DIGIPOT_End();
    }
}

uint16_t DIGIPOT_ReadWiper(void)
{
    uint8_t high = 0;
    uint8_t low = 0;

    if (DIGIPOT_Begin())
    {
        high = ${SPIFunctions.exchangeByte}((uint8_t)((DIGIPOT_ADDR_WIPER0 << 4) | DIGIPOT_CMD_READ | 0x03u));
        low = ${SPIFunctions.exchangeByte}(0xFFu);
        DIGIPOT_End();
    }
    return (uint16_t)(((uint16_t)(high & 0x01u) << 8) | low);
}

static void DIGIPOT_Command(uint8_t command)
{
    if (DIGIPOT_Begin())
    {
        ${SPIFunctions.exchangeByte}((uint8_t)((DIGIPOT_ADDR_WIPER0 << 4) | command));
        DIGIPOT_End();
    }
}

void DIGIPOT_Increment(void)
{
    DIGIPOT_Command(DIGIPOT_CMD_INCREMENT);
}

void DIGIPOT_Decrement(void)
{
    DIGIPOT_Command(DIGIPOT_CMD_DECREMENT);
}

uint32_t DIGIPOT_StepToOhms(uint16_t step)
{
    return ((DIGIPOT_RAB_OHM * step) / 256UL) + DIGIPOT_RW_OHM;
}
