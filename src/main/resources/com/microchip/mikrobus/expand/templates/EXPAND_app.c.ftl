/*
 * EXPAND click - expand.c
 * MCP23S17 over SPI (configuration "${spi_configuration}": mode 0, 125 kHz),
 * reset through RST, interrupt output (active low, mirrored) on INT.
 */
#include "expand.h"
#include "${SPIFunctions.spiHeader}"
#include "${DELAYFunctions.delayHeader}"
#include "${pinManagerHeader}"

<#if spiSSPinSettings??>
#define EXPAND_CS_LOW()   do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
#define EXPAND_CS_HIGH()  do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
<#else>
/* no chip-select (nCS) pin chosen for the EXPAND click */
#define EXPAND_CS_LOW()   do { } while (0)
#define EXPAND_CS_HIGH()  do { } while (0)
</#if>

static void EXPAND_Transfer(uint8_t *frame, uint8_t length)
{
    while (!${SPIFunctions.initHardware}()) {
    }
    EXPAND_CS_LOW();
    ${SPIFunctions.exchangeBlock}(frame, length);
    EXPAND_CS_HIGH();
    ${SPIFunctions.spiClose}();
}

void EXPAND_Reset(void)
{
    ${resetPin.setOutputLevelLow}
    ${DELAYFunctions.delayUs}(10);
    ${resetPin.setOutputLevelHigh}
    ${DELAYFunctions.delayMs}(1);
}

void EXPAND_Initialize(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutput}
</#if>
    EXPAND_CS_HIGH();
    ${resetPin.setOutput}
    ${interruptPin.setInput}
    EXPAND_Reset();
    EXPAND_WriteRegister(EXPAND_IOCON, EXPAND_IOCON_MIRROR | EXPAND_IOCON_HAEN);
}

void EXPAND_WriteRegister(uint8_t reg, uint8_t value)
{
    uint8_t frame[3];

    frame[0] = EXPAND_OPCODE_WRITE;
    frame[1] = reg;
    frame[2] = value;
    EXPAND_Transfer(frame, 3u);
}

uint8_t EXPAND_ReadRegister(uint8_t reg)
{
    uint8_t frame[3];

    frame[0] = EXPAND_OPCODE_READ;
    frame[1] = reg;
    frame[2] = 0x00u;
    EXPAND_Transfer(frame, 3u);
    return frame[2];
}

void EXPAND_SetDirection(uint8_t portA, uint8_t portB)
{
    EXPAND_WriteRegister(EXPAND_IODIRA, portA);
    EXPAND_WriteRegister(EXPAND_IODIRB, portB);
}

void EXPAND_WritePorts(uint8_t portA, uint8_t portB)
{
    uint8_t frame[4];

    frame[0] = EXPAND_OPCODE_WRITE;          /* sequential: GPIOA then GPIOB */
    frame[1] = EXPAND_GPIOA;
    frame[2] = portA;
    frame[3] = portB;
    EXPAND_Transfer(frame, 4u);
}

uint16_t EXPAND_ReadPorts(void)
{
    uint8_t frame[4];

    frame[0] = EXPAND_OPCODE_READ;
    frame[1] = EXPAND_GPIOA;
    frame[2] = 0x00u;
    frame[3] = 0x00u;
    EXPAND_Transfer(frame, 4u);
    return (uint16_t)(((uint16_t)frame[3] << 8) | frame[2]);
}

bool EXPAND_InterruptActive(void)
{
    return (${interruptPin.getInputValue}) == 0;
}
