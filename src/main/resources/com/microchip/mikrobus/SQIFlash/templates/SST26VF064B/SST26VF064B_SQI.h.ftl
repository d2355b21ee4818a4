/*
 * SQI FLASH click: SST26VF064B_SQI.h
 * Command transport in SQI mode: command, address and data on four lines.
 */
#ifndef SST26VF064B_SQI_H
#define SST26VF064B_SQI_H

#include <stdint.h>

void SST26_SQI_Transaction(const uint8_t *tx, uint8_t txLength, uint8_t dummy, uint8_t *rx, uint16_t rxLength);
void SST26_SQI_Write(const uint8_t *tx, uint8_t txLength, const uint8_t *data, uint16_t length);

#endif /* SST26VF064B_SQI_H */
