/*
 * SQI FLASH click: SST26VF064B.c
 */
#include "../sqi_driver.h"
#include "SST26VF064B.h"
#include "SST26VF064B_serial.h"
#include "SST26VF064B_util.h"

static bool inSqi(void)
{
    return SST26_Serial_GetMode() == SST26_MODE_SQI;
}

bool SST26_Initialize(sst26_mode_t mode)
{
    sst26_jedec_id_t id;

    sqi_Initialize();
    SST26_Serial_Command(SST26_CMD_RSTEN);
    SST26_Serial_Command(SST26_CMD_RST);
    SST26_Serial_SetMode(mode);
    SST26_ReadJedecId(&id);
    if (id.manufacturer != SST26_MANUFACTURER_ID || id.device != SST26_DEVICE_ID) {
        return false;
    }
    SST26_GlobalUnlock();       /* all blocks are write protected after power-up */
    return true;
}

void SST26_ReadJedecId(sst26_jedec_id_t *id)
{
    uint8_t cmd = inSqi() ? SST26_CMD_QJID : SST26_CMD_JEDECID;
    uint8_t rx[3];

    SST26_Serial_Transaction(&cmd, 1, inSqi() ? 1 : 0, rx, 3);
    id->manufacturer = rx[0];
    id->type = rx[1];
    id->device = rx[2];
}

uint8_t SST26_ReadStatus(void)
{
    uint8_t cmd = SST26_CMD_RDSR;
    uint8_t status;

    SST26_Serial_Transaction(&cmd, 1, inSqi() ? 1 : 0, &status, 1);
    return status;
}

void SST26_WaitWhileBusy(void)
{
    while (SST26_ReadStatus() & SST26_STATUS_BUSY) { }
}

void SST26_WriteEnable(void)
{
    SST26_Serial_Command(SST26_CMD_WREN);
}

void SST26_GlobalUnlock(void)
{
    SST26_WriteEnable();
    SST26_Serial_Command(SST26_CMD_ULBPR);
}

bool SST26_EraseSector(uint32_t address)
{
    uint8_t tx[4];

    if (!SST26_IsSectorAligned(address) || !SST26_InRange(address, SST26_SECTOR_SIZE)) {
        return false;
    }
    SST26_WriteEnable();
    SST26_Serial_Transaction(tx, SST26_BuildCommand(tx, SST26_CMD_SE, address), 0, 0, 0);
    SST26_WaitWhileBusy();
    return true;
}

bool SST26_Read(uint32_t address, uint8_t *data, uint16_t length)
{
    uint8_t tx[4];

    if (!SST26_InRange(address, length)) {
        return false;
    }
    if (inSqi()) {
        SST26_Serial_Transaction(tx, SST26_BuildCommand(tx, SST26_CMD_HSREAD, address), 3, data, length);
    } else {
        SST26_Serial_Transaction(tx, SST26_BuildCommand(tx, SST26_CMD_READ, address), 0, data, length);
    }
    return true;
}

bool SST26_Write(uint32_t address, const uint8_t *data, uint16_t length)
{
    uint8_t tx[4];

    if (!SST26_InRange(address, length)) {
        return false;
    }
    while (length > 0) {
        uint16_t chunk = SST26_PageRemaining(address);
        if (chunk > length) {
            chunk = length;
        }
        SST26_WriteEnable();
        SST26_Serial_Write(tx, SST26_BuildCommand(tx, SST26_CMD_PP, address), data, chunk);
        SST26_WaitWhileBusy();
        address += chunk;
        data += chunk;
        length -= chunk;
    }
    return true;
}
