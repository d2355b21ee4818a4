<#assign clickName = GPS_CLICK_NAME!(wakeUpPin??)?then("GPS_Nano", "GPS_3")>
/*
 * ${clickName} click - GGA_Sentence.h
 * GGA: time, position and fix data.
 */
#ifndef GGA_SENTENCE_H
#define GGA_SENTENCE_H

#include <stdint.h>

typedef struct {
    uint32_t time;          /* hhmmss UTC */
    int32_t  latitude;      /* 1/10000 arc-minute, north positive */
    int32_t  longitude;     /* 1/10000 arc-minute, east positive */
    uint8_t  fixQuality;    /* 0 invalid, 1 GPS, 2 DGPS, 6 estimated */
    uint8_t  satellites;    /* satellites used */
    uint16_t hdop;          /* x100 */
    int32_t  altitude;      /* 0.1 m above mean sea level */
} GGA_Sentence_t;

extern GGA_Sentence_t GGA_Data;

void GGA_Parse(char * const fields[], uint8_t count);

#endif /* GGA_SENTENCE_H */
