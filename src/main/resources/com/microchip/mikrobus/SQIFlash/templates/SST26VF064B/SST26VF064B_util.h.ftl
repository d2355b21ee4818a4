/*
 * SQI FLASH click: SST26VF064B_util.h
 * Address helpers shared by the SPI and SQI command layers.
 */
#ifndef SST26VF064B_UTIL_H
#define SST26VF064B_UTIL_H

#include <stdbool.h>
#include <stdint.h>
#include "SST26VF064B_types.h"

/* Fills buf with the command byte and the 24-bit address, returns 4 */
uint8_t SST26_BuildCommand(uint8_t *buf, sst26_command_t cmd, uint32_t address);
/* Bytes left in the 256-byte page that holds address */
uint16_t SST26_PageRemaining(uint32_t address);
bool SST26_IsSectorAligned(uint32_t address);
bool SST26_InRange(uint32_t address, uint32_t length);

#endif /* SST26VF064B_UTIL_H */
