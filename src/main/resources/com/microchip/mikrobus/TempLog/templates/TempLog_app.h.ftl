/*
 * Temp-Log click (AT30TSE758 digital temperature sensor with 8 Kbit EEPROM): TempLog.h
 */
#ifndef TEMPLOG_H
#define TEMPLOG_H

#include <stdbool.h>
#include <stdint.h>

#define TEMPLOG_I2C_ADDRESS     0x48    /* sensor, A2..A0 = 0; the EEPROM answers at 0x50 */

#define TEMPLOG_REG_TEMP        0x00
#define TEMPLOG_REG_CONFIG      0x01
#define TEMPLOG_REG_TLOW        0x02
#define TEMPLOG_REG_THIGH       0x03

/* Configuration register fields */
#define TEMPLOG_OS              0x8000u /* one-shot conversion */
#define TEMPLOG_R_9BITS         0x0000u
#define TEMPLOG_R_10BITS        0x2000u
#define TEMPLOG_R_11BITS        0x4000u
#define TEMPLOG_R_12BITS        0x6000u
#define TEMPLOG_FT_1            0x0000u /* fault queue: 1, 2, 4 or 6 faults */
#define TEMPLOG_FT_2            0x0800u
#define TEMPLOG_FT_3            0x1000u
#define TEMPLOG_FT_4            0x1800u
#define TEMPLOG_POL_ACTIVE_LOW  0x0000u
#define TEMPLOG_POL_ACTIVE_HIGH 0x0400u
#define TEMPLOG_COMPARATOR_MODE 0x0000u
#define TEMPLOG_INTERRUPT_MODE  0x0200u
#define TEMPLOG_SD_ACTIVE       0x0000u
#define TEMPLOG_SD_SHUTDOWN     0x0100u

#define TEMPLOG_CONFIG_INIT     (TEMPLOG_${InitReso?upper_case} | TEMPLOG_${InitFT?upper_case} | TEMPLOG_POL_${InitAP?upper_case} | TEMPLOG_${InitTM?upper_case} | TEMPLOG_SD_${InitSM?upper_case})
#define TEMPLOG_ONE_SHOT_MODE   ${(InitMode == "oneShot")?then("1", "0")}   /* ${InitMode} */
#define TEMPLOG_ALERT_ACTIVE_HIGH ${(InitAP == "active_high")?then("1", "0")}

void TempLog_Initialize(void);
uint16_t TempLog_ReadConfig(void);
void TempLog_WriteConfig(uint16_t config);
int16_t TempLog_ReadRaw(void);              /* 1/256 degree C */
int16_t TempLog_ReadCentiCelsius(void);     /* 1/100 degree C */
void TempLog_SetLimits(int8_t lowC, int8_t highC);
bool TempLog_IsAlert(void);

#endif /* TEMPLOG_H */
