/*
 * RTC6 click (MCP79410 real-time clock/calendar): RTC6.h
 */
#ifndef RTC6_H
#define RTC6_H

#include <stdbool.h>
#include <stdint.h>

#define RTC6_I2C_ADDRESS    0x6F    /* RTCC block; the EEPROM answers at 0x57 */

#define RTC6_REG_SECONDS    0x00    /* bit 7: ST (oscillator start) */
#define RTC6_REG_MINUTES    0x01
#define RTC6_REG_HOURS      0x02    /* bit 6: 12/24 hour format */
#define RTC6_REG_WEEKDAY    0x03    /* bit 5: OSCRUN, bit 3: VBATEN */
#define RTC6_REG_DATE       0x04
#define RTC6_REG_MONTH      0x05
#define RTC6_REG_YEAR       0x06
#define RTC6_REG_CONTROL    0x07    /* bit 6: SQWEN, bits 1:0: SQWFS */
#define RTC6_SRAM_START     0x20    /* 64 bytes of battery backed SRAM */

typedef struct {
    uint8_t seconds;
    uint8_t minutes;
    uint8_t hours;      /* 0..23 */
    uint8_t weekday;    /* 1..7 */
    uint8_t date;
    uint8_t month;
    uint8_t year;       /* 0..99 */
} rtc6_time_t;

void rtc6_Initialize(void);
void rtc6_SetTime(const rtc6_time_t *t);
void rtc6_GetTime(rtc6_time_t *t);
bool rtc6_IsRunning(void);
bool rtc6_GetMfpLevel(void);
void rtc6_WriteSram(uint8_t offset, uint8_t data);
uint8_t rtc6_ReadSram(uint8_t offset);

#endif /* RTC6_H */
