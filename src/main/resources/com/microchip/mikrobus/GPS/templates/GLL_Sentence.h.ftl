<#assign clickName = GPS_CLICK_NAME!(wakeUpPin??)?then("GPS_Nano", "GPS_3")>
/*
 * ${clickName} click - GLL_Sentence.h
 * GLL: geographic position, latitude and longitude.
 */
#ifndef GLL_SENTENCE_H
#define GLL_SENTENCE_H

#include <stdbool.h>
#include <stdint.h>

typedef struct {
    int32_t  latitude;      /* 1/10000 arc-minute, north positive */
    int32_t  longitude;     /* 1/10000 arc-minute, east positive */
    uint32_t time;          /* hhmmss UTC */
    bool     valid;         /* status 'A' */
} GLL_Sentence_t;

extern GLL_Sentence_t GLL_Data;

void GLL_Parse(char * const fields[], uint8_t count);

#endif /* GLL_SENTENCE_H */
