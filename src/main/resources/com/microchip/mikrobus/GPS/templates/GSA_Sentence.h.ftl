<#assign clickName = GPS_CLICK_NAME!(wakeUpPin??)?then("GPS_Nano", "GPS_3")>
/*
 * ${clickName} click - GSA_Sentence.h
 * GSA: fix mode, satellites used and dilution of precision.
 */
#ifndef GSA_SENTENCE_H
#define GSA_SENTENCE_H

#include <stdint.h>

#define GSA_CHANNELS  12u

typedef struct {
    char     mode;                  /* 'A' automatic, 'M' manual 2D/3D */
    uint8_t  fixType;               /* 1 none, 2 2D, 3 3D */
    uint8_t  used;                  /* number of PRNs below */
    uint8_t  prn[GSA_CHANNELS];     /* satellites used in the fix */
    uint16_t pdop;                  /* x100 */
    uint16_t hdop;                  /* x100 */
    uint16_t vdop;                  /* x100 */
} GSA_Sentence_t;

extern GSA_Sentence_t GSA_Data;

void GSA_Parse(char * const fields[], uint8_t count);

#endif /* GSA_SENTENCE_H */
