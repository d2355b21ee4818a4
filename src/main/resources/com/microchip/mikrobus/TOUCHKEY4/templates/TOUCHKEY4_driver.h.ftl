/*
 * Touch Key 4 click (CAP1293) driver - TOUCHKEY4_driver.h
 */
#ifndef TOUCHKEY4_DRIVER_H
#define TOUCHKEY4_DRIVER_H

#include <stdint.h>
#include <stdbool.h>

#define TOUCHKEY4_I2C_ADDRESS     0x28
#define TOUCHKEY4_MAIN_CONTROL    0x00
#define TOUCHKEY4_GENERAL_STATUS  0x02
#define TOUCHKEY4_INPUT_STATUS    0x03
#define TOUCHKEY4_SENSITIVITY     0x1F
#define TOUCHKEY4_INPUT_ENABLE    0x21
#define TOUCHKEY4_INT_ENABLE      0x27
#define TOUCHKEY4_REPEAT_ENABLE   0x28
#define TOUCHKEY4_PRODUCT_ID      0xFD
#define TOUCHKEY4_PRODUCT_ID_VAL  0x6F

void TOUCHKEY4_Initialize(void);
bool TOUCHKEY4_IsPresent(void);
uint8_t TOUCHKEY4_ReadTouched(void);  /* bit 0..2 = CS1..CS3 */
bool TOUCHKEY4_IsAlert(void);

#endif /* TOUCHKEY4_DRIVER_H */
