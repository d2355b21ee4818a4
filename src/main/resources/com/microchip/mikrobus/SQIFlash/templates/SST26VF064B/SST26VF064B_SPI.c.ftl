/*
 * SQI FLASH click: SST26VF064B_SPI.c
 * SPI mode 0 transfers through ${SPIFunctions.exchangeByte} and friends; SIO2/SIO3 stay high.
 */
#include "${SPIFunctions.spiHeader}"
#include "../sqi_driver.h"
#include "SST26VF064B_SPI.h"

static void SST26_SPI_Start(const uint8_t *tx, uint8_t txLength)
{
    ${SPIFunctions.initHardware}();
    sqi_ChipSelect(true);
    ${SPIFunctions.writeBlock}((void *)tx, txLength);
}

static void SST26_SPI_Stop(void)
{
    sqi_ChipSelect(false);
    ${SPIFunctions.spiClose}();
}

void SST26_SPI_Transaction(const uint8_t *tx, uint8_t txLength, uint8_t dummy, uint8_t *rx, uint16_t rxLength)
{
    SST26_SPI_Start(tx, txLength);
    while (dummy--) {
        ${SPIFunctions.exchangeByte}(0x00);
    }
    if (rxLength > 0) {
        ${SPIFunctions.readBlock}(rx, rxLength);
    }
    SST26_SPI_Stop();
}

void SST26_SPI_Write(const uint8_t *tx, uint8_t txLength, const uint8_t *data, uint16_t length)
{
    SST26_SPI_Start(tx, txLength);
    while (length--) {
        ${SPIFunctions.writeByte}(*data++);
    }
    SST26_SPI_Stop();
}
