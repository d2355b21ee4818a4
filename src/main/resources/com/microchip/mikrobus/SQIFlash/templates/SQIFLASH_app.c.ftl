/*
 * SQI FLASH click: SQIFLASH.c
 * Runs the flash in SQI mode when the SPI pins are known (SPI/Pins publisher and PPS
 * registers), otherwise in SPI mode on SPI configuration "${spi_configuration}".
 */
#include "sqi_driver.h"
#include "SST26VF064B/SST26VF064B.h"
#include "SQIFLASH.h"

#if SQI_BUS_AVAILABLE
#define SQIFLASH_MODE SST26_MODE_SQI
#else
#define SQIFLASH_MODE SST26_MODE_SPI
#endif

bool SQIFLASH_Initialize(void)
{
    return SST26_Initialize(SQIFLASH_MODE);
}

bool SQIFLASH_IsQuadMode(void)
{
    return SQIFLASH_MODE == SST26_MODE_SQI;
}

uint32_t SQIFLASH_GetJedecId(void)
{
    sst26_jedec_id_t id;

    SST26_ReadJedecId(&id);
    return ((uint32_t)id.manufacturer << 16) | ((uint32_t)id.type << 8) | id.device;
}

bool SQIFLASH_EraseSector(uint32_t address)
{
    return SST26_EraseSector(address);
}

bool SQIFLASH_Write(uint32_t address, const uint8_t *data, uint16_t length)
{
    return SST26_Write(address, data, length);
}

bool SQIFLASH_Read(uint32_t address, uint8_t *data, uint16_t length)
{
    return SST26_Read(address, data, length);
}
