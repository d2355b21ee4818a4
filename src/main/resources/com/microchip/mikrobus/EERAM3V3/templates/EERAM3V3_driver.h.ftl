/*
 * EERAM 3.3V click - EERAM3V3_driver.h
 * Driver for the 47L16: 16 Kbit (2048 x 8) I2C SRAM with EEPROM backup.
 */
#ifndef EERAM3V3_DRIVER_H
#define EERAM3V3_DRIVER_H

#include <stdbool.h>
#include <stddef.h>
#include <stdint.h>

#define EERAM3V3_SRAM_ADDRESS     0x50u   /* 1010 A2 A1 0, A2 = A1 = 0 */
#define EERAM3V3_CONTROL_ADDRESS  0x18u   /* 0011 A2 A1 0 */
#define EERAM3V3_SIZE             2048u

#define EERAM3V3_REG_STATUS       0x00u
#define EERAM3V3_REG_COMMAND      0x55u
#define EERAM3V3_CMD_STORE        0x33u
#define EERAM3V3_CMD_RECALL       0xDDu

#define EERAM3V3_STATUS_AM        0x80u   /* SRAM array modified since last store */
#define EERAM3V3_STATUS_BP_MASK   0x1Cu   /* block protect bits */
#define EERAM3V3_STATUS_ASE       0x02u   /* auto-store on power loss */
#define EERAM3V3_STATUS_EVENT     0x01u   /* hardware store event detected */

void    EERAM3V3_Initialize(void);
bool    EERAM3V3_Write(uint16_t address, const uint8_t *data, size_t length);
bool    EERAM3V3_Read(uint16_t address, uint8_t *data, size_t length);
uint8_t EERAM3V3_ReadStatus(void);
bool    EERAM3V3_WriteStatus(uint8_t status);
bool    EERAM3V3_Store(void);           /* software store SRAM -> EEPROM */
bool    EERAM3V3_Recall(void);          /* software recall EEPROM -> SRAM */
bool    EERAM3V3_HardwareStore(void);   /* store through the HS pin */

#endif /* EERAM3V3_DRIVER_H */
