/*
 * SQI FLASH click (SST26VF064B, 64 Mbit serial quad I/O flash): SQIFLASH.h
 */
#ifndef SQIFLASH_H
#define SQIFLASH_H

#include <stdbool.h>
#include <stdint.h>

bool SQIFLASH_Initialize(void);
bool SQIFLASH_IsQuadMode(void);
uint32_t SQIFLASH_GetJedecId(void);
bool SQIFLASH_EraseSector(uint32_t address);
bool SQIFLASH_Write(uint32_t address, const uint8_t *data, uint16_t length);
bool SQIFLASH_Read(uint32_t address, uint8_t *data, uint16_t length);

#endif /* SQIFLASH_H */
