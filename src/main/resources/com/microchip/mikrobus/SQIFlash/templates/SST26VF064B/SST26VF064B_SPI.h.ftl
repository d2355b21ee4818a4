/*
 * SQI FLASH click: SST26VF064B_SPI.h
 * Command transport in SPI mode (SPI configuration "${spi_configuration}").
 */
#ifndef SST26VF064B_SPI_H
#define SST26VF064B_SPI_H

#include <stdint.h>

void SST26_SPI_Transaction(const uint8_t *tx, uint8_t txLength, uint8_t dummy, uint8_t *rx, uint16_t rxLength);
void SST26_SPI_Write(const uint8_t *tx, uint8_t txLength, const uint8_t *data, uint16_t length);

#endif /* SST26VF064B_SPI_H */
