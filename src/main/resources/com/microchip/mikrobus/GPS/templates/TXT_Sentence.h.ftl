<#assign clickName = GPS_CLICK_NAME!(wakeUpPin??)?then("GPS_Nano", "GPS_3")>
/*
 * ${clickName} click - TXT_Sentence.h
 * TXT: text messages from the receiver (antenna status, firmware, ...).
 */
#ifndef TXT_SENTENCE_H
#define TXT_SENTENCE_H

#include <stdint.h>

#define TXT_TEXT_MAX  61u

typedef struct {
    uint8_t identifier;             /* 00 error ... 02 notice, 07 user */
    char    text[TXT_TEXT_MAX + 1u];
} TXT_Sentence_t;

extern TXT_Sentence_t TXT_Data;

void TXT_Parse(char * const fields[], uint8_t count);

#endif /* TXT_SENTENCE_H */
