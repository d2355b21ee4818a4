/*
 * EERAM 5V click - EERAM5V_driver.h
 * Driver for the 47C16: 16 Kbit (2048 x 8) I2C SRAM with EEPROM backup.
 */
#ifndef EERAM5V_DRIVER_H
#define EERAM5V_DRIVER_H

#include <stdbool.h>
#include <stddef.h>
#include <stdint.h>

#define EERAM5V_SRAM_ADDRESS     0x50u   /* 1010 A2 A1 0, A2 = A1 = 0 */
#define EERAM5V_CONTROL_ADDRESS  0x18u   /* 0011 A2 A1 0 */
#define EERAM5V_SIZE             2048u

#define EERAM5V_REG_STATUS       0x00u
#define EERAM5V_REG_COMMAND      0x55u
#define EERAM5V_CMD_STORE        0x33u
#define EERAM5V_CMD_RECALL       0xDDu

#define EERAM5V_STATUS_AM        0x80u   /* SRAM array modified since last store */
#define EERAM5V_STATUS_BP_MASK   0x1Cu   /* block protect bits */
#define EERAM5V_STATUS_ASE       0x02u   /* auto-store on power loss */
#define EERAM5V_STATUS_EVENT     0x01u   /* hardware store event detected */

void    EERAM5V_Initialize(void);
bool    EERAM5V_Write(uint16_t address, const uint8_t *data, size_t length);
bool    EERAM5V_Read(uint16_t address, uint8_t *data, size_t length);
uint8_t EERAM5V_ReadStatus(void);
bool    EERAM5V_WriteStatus(uint8_t status);
bool    EERAM5V_Store(void);           /* software store SRAM -> EEPROM */
bool    EERAM5V_Recall(void);          /* software recall EEPROM -> SRAM */
bool    EERAM5V_HardwareStore(void);   /* store through the HS pin */

#endif /* EERAM5V_DRIVER_H */
