/*
 * SQI FLASH click: SST26VF064B_SQI.c
 */
#include "../sqi_driver.h"
#include "SST26VF064B_SQI.h"

static void SST26_SQI_Start(const uint8_t *tx, uint8_t txLength)
{
    sqi_Begin();
    sqi_ChipSelect(true);
    while (txLength--) {
        sqi_WriteByte(*tx++);
    }
}

static void SST26_SQI_Stop(void)
{
    sqi_ChipSelect(false);
    sqi_End();
}

void SST26_SQI_Transaction(const uint8_t *tx, uint8_t txLength, uint8_t dummy, uint8_t *rx, uint16_t rxLength)
{
    SST26_SQI_Start(tx, txLength);
    while (dummy--) {
        sqi_WriteByte(0x00);
    }
    sqi_BusInput();             /* the flash drives SIO0..3 from here */
    while (rxLength--) {
        *rx++ = sqi_ReadByte();
    }
    SST26_SQI_Stop();
}

void SST26_SQI_Write(const uint8_t *tx, uint8_t txLength, const uint8_t *data, uint16_t length)
{
    SST26_SQI_Start(tx, txLength);
    while (length--) {
        sqi_WriteByte(*data++);
    }
    SST26_SQI_Stop();
}
