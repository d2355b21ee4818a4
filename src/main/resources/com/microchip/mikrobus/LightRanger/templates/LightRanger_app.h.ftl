/*
 * LightRanger click (ST VL6180X time-of-flight proximity sensor, I2C)
 * File: LightRanger.h - driver API
 */
#ifndef LIGHTRANGER_H
#define LIGHTRANGER_H

#include <stdbool.h>
#include <stdint.h>

#define LR_I2C_ADDRESS                    0x29u   /* 7-bit address of the VL6180X */

/* VL6180X registers (16-bit indexes) */
#define LR_IDENTIFICATION_MODEL_ID        0x0000u /* reads 0xB4 */
#define LR_SYSTEM_MODE_GPIO1              0x0011u
#define LR_SYSTEM_INTERRUPT_CONFIG_GPIO   0x0014u
#define LR_SYSTEM_INTERRUPT_CLEAR         0x0015u
#define LR_SYSTEM_FRESH_OUT_OF_RESET      0x0016u
#define LR_SYSRANGE_START                 0x0018u
#define LR_RESULT_INTERRUPT_STATUS_GPIO   0x004Fu
#define LR_RESULT_RANGE_VAL               0x0062u

void LR_Initialize(void);
void LR_WriteRegister(uint16_t index, uint8_t data);
uint8_t LR_ReadRegister(uint16_t index);
void LR_StartRange(void);
bool LR_IsRangeReady(void);
uint8_t LR_ReadRange(void);          /* distance in mm, waits for the result */

#endif /* LIGHTRANGER_H */
