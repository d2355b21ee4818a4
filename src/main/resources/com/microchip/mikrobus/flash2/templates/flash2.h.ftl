/* Flash 2 click (SST26VF064B 64 Mbit serial flash) driver - flash2.h */
#ifndef FLASH2_H
#define FLASH2_H

#include <stdint.h>
#include <stddef.h>

void FLASH2_Initialize(void);
void FLASH2_SectorErase(uint32_t address);
void FLASH2_Write(uint32_t address, const uint8_t *data, size_t length);
void FLASH2_Read(uint32_t address, uint8_t *data, size_t length);

#endif
