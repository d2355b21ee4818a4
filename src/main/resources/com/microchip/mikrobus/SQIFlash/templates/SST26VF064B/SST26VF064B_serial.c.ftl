/*
 * SQI FLASH click: SST26VF064B_serial.c
 */
#include "SST26VF064B_serial.h"
#include "SST26VF064B_SPI.h"
#include "SST26VF064B_SQI.h"

static sst26_mode_t currentMode = SST26_MODE_SPI;

void SST26_Serial_Transaction(const uint8_t *tx, uint8_t txLength, uint8_t dummy, uint8_t *rx, uint16_t rxLength)
{
    if (currentMode == SST26_MODE_SQI) {
        SST26_SQI_Transaction(tx, txLength, dummy, rx, rxLength);
    } else {
        SST26_SPI_Transaction(tx, txLength, dummy, rx, rxLength);
    }
}

void SST26_Serial_Write(const uint8_t *tx, uint8_t txLength, const uint8_t *data, uint16_t length)
{
    if (currentMode == SST26_MODE_SQI) {
        SST26_SQI_Write(tx, txLength, data, length);
    } else {
        SST26_SPI_Write(tx, txLength, data, length);
    }
}

void SST26_Serial_Command(sst26_command_t cmd)
{
    uint8_t c = (uint8_t)cmd;

    SST26_Serial_Transaction(&c, 1, 0, 0, 0);
}

void SST26_Serial_SetMode(sst26_mode_t mode)
{
    if (mode == currentMode) {
        return;
    }
    SST26_Serial_Command(mode == SST26_MODE_SQI ? SST26_CMD_EQIO : SST26_CMD_RSTQIO);
    currentMode = mode;
}

sst26_mode_t SST26_Serial_GetMode(void)
{
    return currentMode;
}
