/*
 * SQI FLASH click: SST26VF064B_serial.h
 * Sends each command over the interface the flash is in (SPI or SQI).
 */
#ifndef SST26VF064B_SERIAL_H
#define SST26VF064B_SERIAL_H

#include <stdint.h>
#include "SST26VF064B_types.h"

void SST26_Serial_SetMode(sst26_mode_t mode);
sst26_mode_t SST26_Serial_GetMode(void);
void SST26_Serial_Command(sst26_command_t cmd);
void SST26_Serial_Transaction(const uint8_t *tx, uint8_t txLength, uint8_t dummy, uint8_t *rx, uint16_t rxLength);
void SST26_Serial_Write(const uint8_t *tx, uint8_t txLength, const uint8_t *data, uint16_t length);

#endif /* SST26VF064B_SERIAL_H */
