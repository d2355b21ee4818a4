/*
 * Counter click driver - counter.c
 * SPI configuration "${spi_configuration}".
 */
#include <stdint.h>
#include "counter.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

<#if spiSSPinSettings??>
#define COUNTER_CS_LOW()   do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
#define COUNTER_CS_HIGH()  do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
<#else>
/* no chip-select pin chosen for the Counter click */
#define COUNTER_CS_LOW()   do { } while (0)
#define COUNTER_CS_HIGH()  do { } while (0)
</#if>

static void COUNTER_transfer(uint8_t instruction, uint8_t *data, uint8_t length, uint8_t write)
{
    ${SPIFunctions.initHardware}();
    COUNTER_CS_LOW();
    ${SPIFunctions.exchangeByte}(instruction);
    while (length--) {
        if (write) {
            ${SPIFunctions.exchangeByte}(*data++);
        } else {
            *data++ = ${SPIFunctions.exchangeByte}(0x00);
        }
    }
    COUNTER_CS_HIGH();
    ${SPIFunctions.spiClose}();
}

void COUNTER_initialize(void)
{
    uint8_t mode;

<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutputLevelHigh}
    ${spiSSPinSettings.setOutput}
</#if>
    mode = COUNTER_MDR0_X4_FREE_RUN;
    COUNTER_transfer(COUNTER_WR_MDR0, &mode, 1, 1);
    mode = COUNTER_MDR1_4_BYTE;
    COUNTER_transfer(COUNTER_WR_MDR1, &mode, 1, 1);
    COUNTER_clearCount();
}

int32_t COUNTER_readCount(void)
{
    uint8_t b[4];

    COUNTER_transfer(COUNTER_RD_CNTR, b, 4, 0);
    return (int32_t)(((uint32_t)b[0] << 24) | ((uint32_t)b[1] << 16) | ((uint32_t)b[2] << 8) | b[3]);
}

void COUNTER_clearCount(void)
{
    COUNTER_transfer(COUNTER_CLR_CNTR, 0, 0, 1);
}

void COUNTER_writeCount(int32_t value)
{
    uint8_t b[4];

    b[0] = (uint8_t)((uint32_t)value >> 24);
    b[1] = (uint8_t)((uint32_t)value >> 16);
    b[2] = (uint8_t)((uint32_t)value >> 8);
    b[3] = (uint8_t)value;
    COUNTER_transfer(COUNTER_WR_DTR, b, 4, 1);       /* DTR <- value */
    COUNTER_transfer(COUNTER_LOAD_CNTR, 0, 0, 1);    /* CNTR <- DTR */
}

uint8_t COUNTER_readStatus(void)
{
    uint8_t status;

    COUNTER_transfer(COUNTER_RD_STR, &status, 1, 0);
    return status;
}
