/*
 * EERAM 3.3V click - EERAM3V3_driver.c
 * 47L16 SRAM access, status/command registers and the HS (hardware store) pin.
 */
#include "EERAM3V3_driver.h"
#include "drivers/I2C_functions.h"
#include "${pinManagerHeader}"

#define EERAM3V3_BUSY_POLLS  5000u   /* ACK polls covering a 25 ms store */

void EERAM3V3_Initialize(void)
{
    ${hwStorePinSettings.setOutputLevelLow}
    ${hwStorePinSettings.setOutput}
    /* keep the data on power loss: auto-store enabled, no block protection */
    (void)EERAM3V3_WriteStatus(EERAM3V3_STATUS_ASE);
}

bool EERAM3V3_Write(uint16_t address, const uint8_t *data, size_t length)
{
    uint8_t header[2];

    if (((uint32_t)address + length) > EERAM3V3_SIZE) {
        return false;
    }
    header[0] = (uint8_t)(address >> 8);
    header[1] = (uint8_t)address;
    return I2C_WriteBlock(EERAM3V3_SRAM_ADDRESS, header, 2u, data, length);
}

bool EERAM3V3_Read(uint16_t address, uint8_t *data, size_t length)
{
    uint8_t header[2];

    if (((uint32_t)address + length) > EERAM3V3_SIZE) {
        return false;
    }
    header[0] = (uint8_t)(address >> 8);
    header[1] = (uint8_t)address;
    return I2C_ReadBlock(EERAM3V3_SRAM_ADDRESS, header, 2u, data, length);
}

uint8_t EERAM3V3_ReadStatus(void)
{
    uint8_t reg = EERAM3V3_REG_STATUS;
    uint8_t status = 0u;

    (void)I2C_ReadBlock(EERAM3V3_CONTROL_ADDRESS, &reg, 1u, &status, 1u);
    return status;
}

bool EERAM3V3_WriteStatus(uint8_t status)
{
    uint8_t reg = EERAM3V3_REG_STATUS;

    return I2C_WriteBlock(EERAM3V3_CONTROL_ADDRESS, &reg, 1u, &status, 1u)
        && I2C_WaitAck(EERAM3V3_CONTROL_ADDRESS, EERAM3V3_BUSY_POLLS);
}

static bool EERAM3V3_Command(uint8_t command)
{
    uint8_t reg = EERAM3V3_REG_COMMAND;

    /* the device does not acknowledge until the store/recall is done */
    return I2C_WriteBlock(EERAM3V3_CONTROL_ADDRESS, &reg, 1u, &command, 1u)
        && I2C_WaitAck(EERAM3V3_CONTROL_ADDRESS, EERAM3V3_BUSY_POLLS);
}

bool EERAM3V3_Store(void)
{
    return EERAM3V3_Command(EERAM3V3_CMD_STORE);
}

bool EERAM3V3_Recall(void)
{
    return EERAM3V3_Command(EERAM3V3_CMD_RECALL);
}

bool EERAM3V3_HardwareStore(void)
{
    ${hwStorePinSettings.setOutputLevelHigh}
    ${hwStorePinSettings.setOutputLevelLow}
    return I2C_WaitAck(EERAM3V3_CONTROL_ADDRESS, EERAM3V3_BUSY_POLLS)
        && ((EERAM3V3_ReadStatus() & EERAM3V3_STATUS_EVENT) != 0u);
}
