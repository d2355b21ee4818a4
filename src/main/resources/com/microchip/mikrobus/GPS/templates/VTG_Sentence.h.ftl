<#assign clickName = GPS_CLICK_NAME!(wakeUpPin??)?then("GPS_Nano", "GPS_3")>
/*
 * ${clickName} click - VTG_Sentence.h
 * VTG: course and speed over ground.
 */
#ifndef VTG_SENTENCE_H
#define VTG_SENTENCE_H

#include <stdint.h>

typedef struct {
    uint32_t courseTrue;        /* 0.01 degree */
    uint32_t courseMagnetic;    /* 0.01 degree */
    uint32_t speedKnots;        /* 0.01 knot */
    uint32_t speedKmh;          /* 0.01 km/h */
} VTG_Sentence_t;

extern VTG_Sentence_t VTG_Data;

void VTG_Parse(char * const fields[], uint8_t count);

#endif /* VTG_SENTENCE_H */
