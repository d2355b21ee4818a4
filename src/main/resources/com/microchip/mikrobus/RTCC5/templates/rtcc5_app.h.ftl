/*
 * RTC5 click (MCP79510 SPI real-time clock/calendar): rtcc5_app.h
 */
#ifndef RTCC5_APP_H
#define RTCC5_APP_H

#include <stdint.h>

/* MCP79510 instructions */
#define RTCC5_CMD_EEREAD    0x03
#define RTCC5_CMD_EEWRITE   0x02
#define RTCC5_CMD_EEWREN    0x06
#define RTCC5_CMD_SRREAD    0x05
#define RTCC5_CMD_READ      0x13
#define RTCC5_CMD_WRITE     0x12
#define RTCC5_CMD_IDREAD    0x33

/* RTCC registers */
#define RTCC5_REG_HUNDREDTHS 0x00
#define RTCC5_REG_SECONDS   0x01    /* bit 7: ST */
#define RTCC5_REG_DAY       0x04    /* bit 5: OSCRUN, bit 3: VBATEN */
#define RTCC5_REG_CONTROL   0x08
#define RTCC5_SRAM_START    0x20

typedef struct {
    uint8_t seconds;
    uint8_t minutes;
    uint8_t hours;      /* 24 h */
    uint8_t day;        /* 1..7 */
    uint8_t date;
    uint8_t month;
    uint8_t year;       /* 0..99 */
} rtcc5_time_t;

void rtcc5_Initialize(void);
uint8_t rtcc5_ReadRegister(uint8_t reg);
void rtcc5_WriteRegister(uint8_t reg, uint8_t value);
void rtcc5_SetTime(const rtcc5_time_t *t);
void rtcc5_GetTime(rtcc5_time_t *t);
void rtcc5_ReadUniqueId(uint8_t *id, uint8_t length);

#endif /* RTCC5_APP_H */
