/*
 * SQI FLASH click: SST26VF064B.h
 * Flash operations of the SST26VF064B, independent of the bus mode.
 */
#ifndef SST26VF064B_H
#define SST26VF064B_H

#include <stdbool.h>
#include <stdint.h>
#include "SST26VF064B_types.h"

bool SST26_Initialize(sst26_mode_t mode);
void SST26_ReadJedecId(sst26_jedec_id_t *id);
uint8_t SST26_ReadStatus(void);
void SST26_WaitWhileBusy(void);
void SST26_WriteEnable(void);
void SST26_GlobalUnlock(void);
bool SST26_EraseSector(uint32_t address);
bool SST26_Read(uint32_t address, uint8_t *data, uint16_t length);
bool SST26_Write(uint32_t address, const uint8_t *data, uint16_t length);

#endif /* SST26VF064B_H */
