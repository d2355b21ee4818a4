<#assign clickName = GPS_CLICK_NAME!(wakeUpPin??)?then("GPS_Nano", "GPS_3")>
/*
 * ${clickName} click - RMC_Sentence.h
 * RMC: recommended minimum data - time, date, position, speed, course.
 */
#ifndef RMC_SENTENCE_H
#define RMC_SENTENCE_H

#include <stdbool.h>
#include <stdint.h>

typedef struct {
    uint32_t time;          /* hhmmss UTC */
    uint32_t date;          /* ddmmyy */
    bool     valid;         /* status 'A' */
    int32_t  latitude;      /* 1/10000 arc-minute, north positive */
    int32_t  longitude;     /* 1/10000 arc-minute, east positive */
    uint32_t speed;         /* 0.01 knot */
    uint32_t course;        /* 0.01 degree, true */
} RMC_Sentence_t;

extern RMC_Sentence_t RMC_Data;

void RMC_Parse(char * const fields[], uint8_t count);

#endif /* RMC_SENTENCE_H */
