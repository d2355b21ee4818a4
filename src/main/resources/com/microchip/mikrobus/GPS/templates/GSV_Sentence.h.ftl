<#assign clickName = GPS_CLICK_NAME!(wakeUpPin??)?then("GPS_Nano", "GPS_3")>
/*
 * ${clickName} click - GSV_Sentence.h
 * GSV: satellites in view with elevation, azimuth and signal strength.
 */
#ifndef GSV_SENTENCE_H
#define GSV_SENTENCE_H

#include <stdint.h>

#define GSV_SATELLITES_MAX  12u

typedef struct {
    uint8_t  prn;
    uint8_t  elevation;     /* degrees */
    uint16_t azimuth;       /* degrees */
    uint8_t  snr;           /* dB-Hz, 0 = not tracked */
} GSV_Satellite_t;

typedef struct {
    uint8_t inView;                                 /* satellites in view */
    uint8_t bestSnr;                                /* strongest signal */
    GSV_Satellite_t satellite[GSV_SATELLITES_MAX];
} GSV_Sentence_t;

extern GSV_Sentence_t GSV_Data;

void GSV_Parse(char * const fields[], uint8_t count);

#endif /* GSV_SENTENCE_H */
