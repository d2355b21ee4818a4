/*
 * EERAM 5V click - EERAM5V_driver.c
 * 47C16 SRAM access, status/command registers and the HS (hardware store) pin.
 */
#include "EERAM5V_driver.h"
#include "drivers/I2C_functions.h"
#include "${pinManagerHeader}"

#define EERAM5V_BUSY_POLLS  5000u   /* ACK polls covering a 25 ms store */

void EERAM5V_Initialize(void)
{
    ${hwStorePinSettings.setOutputLevelLow}
    ${hwStorePinSettings.setOutput}
    /* keep the data on power loss: auto-store enabled, no block protection */
    (void)EERAM5V_WriteStatus(EERAM5V_STATUS_ASE);
}

bool EERAM5V_Write(uint16_t address, const uint8_t *data, size_t length)
{
    uint8_t header[2];

    if (((uint32_t)address + length) > EERAM5V_SIZE) {
        return false;
    }
    header[0] = (uint8_t)(address >> 8);
    header[1] = (uint8_t)address;
    return I2C_WriteBlock(EERAM5V_SRAM_ADDRESS, header, 2u, data, length);
}

bool EERAM5V_Read(uint16_t address, uint8_t *data, size_t length)
{
    uint8_t header[2];

    if (((uint32_t)address + length) > EERAM5V_SIZE) {
        return false;
    }
    header[0] = (uint8_t)(address >> 8);
    header[1] = (uint8_t)address;
    return I2C_ReadBlock(EERAM5V_SRAM_ADDRESS, header, 2u, data, length);
}

uint8_t EERAM5V_ReadStatus(void)
{
    uint8_t reg = EERAM5V_REG_STATUS;
    uint8_t status = 0u;

    (void)I2C_ReadBlock(EERAM5V_CONTROL_ADDRESS, &reg, 1u, &status, 1u);
    return status;
}

bool EERAM5V_WriteStatus(uint8_t status)
{
    uint8_t reg = EERAM5V_REG_STATUS;

    return I2C_WriteBlock(EERAM5V_CONTROL_ADDRESS, &reg, 1u, &status, 1u)
        && I2C_WaitAck(EERAM5V_CONTROL_ADDRESS, EERAM5V_BUSY_POLLS);
}

static bool EERAM5V_Command(uint8_t command)
{
    uint8_t reg = EERAM5V_REG_COMMAND;

    /* the device does not acknowledge until the store/recall is done */
    return I2C_WriteBlock(EERAM5V_CONTROL_ADDRESS, &reg, 1u, &command, 1u)
        && I2C_WaitAck(EERAM5V_CONTROL_ADDRESS, EERAM5V_BUSY_POLLS);
}

bool EERAM5V_Store(void)
{
    return EERAM5V_Command(EERAM5V_CMD_STORE);
}

bool EERAM5V_Recall(void)
{
    return EERAM5V_Command(EERAM5V_CMD_RECALL);
}

bool EERAM5V_HardwareStore(void)
{
    ${hwStorePinSettings.setOutputLevelHigh}
    ${hwStorePinSettings.setOutputLevelLow}
    return I2C_WaitAck(EERAM5V_CONTROL_ADDRESS, EERAM5V_BUSY_POLLS)
        && ((EERAM5V_ReadStatus() & EERAM5V_STATUS_EVENT) != 0u);
}
