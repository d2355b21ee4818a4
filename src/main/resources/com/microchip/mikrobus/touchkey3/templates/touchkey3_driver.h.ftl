/*
 * TouchKey 3 click (AT42QT1110) driver - touchkey3_driver.h
 */
#ifndef TOUCHKEY3_DRIVER_H
#define TOUCHKEY3_DRIVER_H

#include <stdint.h>
#include <stdbool.h>

#define TOUCHKEY3_KEY_COUNT          11
#define TOUCHKEY3_CMD_CALIBRATE_ALL  0x03
#define TOUCHKEY3_CMD_RESET          0x04
#define TOUCHKEY3_CMD_DETECT_STATES  0xC1
#define TOUCHKEY3_CMD_DEVICE_ID      0xC9
#define TOUCHKEY3_DEVICE_ID          0x57

void TOUCHKEY3_Initialize(void);
uint8_t TOUCHKEY3_SendCommand(uint8_t command);
uint16_t TOUCHKEY3_ReadKeys(void);   /* bit n set = key n touched */
bool TOUCHKEY3_IsChanged(void);      /* CHANGE line asserted */

#endif /* TOUCHKEY3_DRIVER_H */
