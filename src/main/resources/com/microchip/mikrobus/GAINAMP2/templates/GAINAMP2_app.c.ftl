/*
 * GAIN AMP 2 click - GAINAMP2.c
 * MCP6S26 over SPI (configuration "${spi_configuration}": mode 0, 125 kHz):
 * every command is a 16-bit frame, instruction byte then data byte.
 */
#include "GAINAMP2.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

<#if spiSSPinSettings??>
#define GAINAMP2_CS_LOW()   do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
#define GAINAMP2_CS_HIGH()  do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
<#else>
/* no chip-select (nCS) pin chosen for the GAIN AMP 2 click */
#define GAINAMP2_CS_LOW()   do { } while (0)
#define GAINAMP2_CS_HIGH()  do { } while (0)
</#if>

static void GAINAMP2_Write(uint8_t instruction, uint8_t data)
{
    uint8_t frame[2];

    frame[0] = instruction;
    frame[1] = data;
    while (!${SPIFunctions.initHardware}()) {
    }
    GAINAMP2_CS_LOW();
    ${SPIFunctions.writeBlock}(frame, sizeof(frame));
    GAINAMP2_CS_HIGH();
    ${SPIFunctions.spiClose}();
}

void GAINAMP2_Initialize(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutput}
</#if>
    GAINAMP2_CS_HIGH();
    GAINAMP2_SetChannel(GAINAMP2_DEFAULT_CHANNEL);
    GAINAMP2_SetGain(GAINAMP2_DEFAULT_GAIN);
}

void GAINAMP2_SetChannel(uint8_t channel)
{
    if (channel <= GAINAMP2_CH5) {
        GAINAMP2_Write(GAINAMP2_INSTR_WRITE_CHANNEL, channel);
    }
}

void GAINAMP2_SetGain(uint8_t gain)
{
    GAINAMP2_Write(GAINAMP2_INSTR_WRITE_GAIN, (uint8_t)(gain & 0x07u));
}

void GAINAMP2_Shutdown(void)
{
    GAINAMP2_Write(GAINAMP2_INSTR_SHUTDOWN, 0x00u);
}
