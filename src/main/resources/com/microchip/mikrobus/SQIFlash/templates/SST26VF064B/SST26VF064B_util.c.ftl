/*
 * SQI FLASH click: SST26VF064B_util.c
 */
#include "SST26VF064B_util.h"

uint8_t SST26_BuildCommand(uint8_t *buf, sst26_command_t cmd, uint32_t address)
{
    buf[0] = (uint8_t)cmd;
    buf[1] = (uint8_t)(address >> 16);
    buf[2] = (uint8_t)(address >> 8);
    buf[3] = (uint8_t)address;
    return 4;
}

uint16_t SST26_PageRemaining(uint32_t address)
{
    return (uint16_t)(SST26_PAGE_SIZE - (address % SST26_PAGE_SIZE));
}

bool SST26_IsSectorAligned(uint32_t address)
{
    return (address % SST26_SECTOR_SIZE) == 0;
}

bool SST26_InRange(uint32_t address, uint32_t length)
{
    return address < SST26_FLASH_SIZE && length <= SST26_FLASH_SIZE - address;
}
