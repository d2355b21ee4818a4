/*
 * LED Flash 2 click (MIC2870 flash LED driver, I2C)
 * File: LEDFlash2.h - driver API
 */
#ifndef LEDFLASH2_H
#define LEDFLASH2_H

#include <stdbool.h>
#include <stdint.h>

#define LEDFLASH2_I2C_ADDRESS     0x53u   /* 7-bit address of the MIC2870 */

/* MIC2870 registers */
#define LEDFLASH2_REG_FEN_FCUR    0x00u   /* bit 7 FEN, bits 4..0 flash current */
#define LEDFLASH2_REG_FTMR        0x01u   /* flash safety timer */
#define LEDFLASH2_REG_TEN_TCUR    0x02u   /* bit 7 TEN, bits 4..0 torch current */
#define LEDFLASH2_REG_TTMR        0x03u   /* torch safety timer */
#define LEDFLASH2_ENABLE_BIT      0x80u
#define LEDFLASH2_CURRENT_MASK    0x1Fu

void LEDFlash2_Initialize(void);
void LEDFlash2_SetFlashCurrent(uint8_t level);
void LEDFlash2_SetTorchCurrent(uint8_t level);
void LEDFlash2_SetFlashTimer(uint8_t value);
void LEDFlash2_FlashEnable(bool on);
void LEDFlash2_TorchEnable(bool on);
bool LEDFlash2_IsFlashInhibited(void);
bool LEDFlash2_IsEnabled(void);

#endif /* LEDFLASH2_H */
