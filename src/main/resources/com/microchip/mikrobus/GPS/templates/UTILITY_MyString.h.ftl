<#assign clickName = GPS_CLICK_NAME!(wakeUpPin??)?then("GPS_Nano", "GPS_3")>
/*
 * ${clickName} click example - UTILITY_MyString.h
 * Small formatting helpers (no printf); each returns the new end of the string.
 */
#ifndef UTILITY_MYSTRING_H
#define UTILITY_MYSTRING_H

#include <stdint.h>

char *MyString_Copy(char *dst, const char *src);
char *MyString_UInt(char *dst, uint32_t value, uint8_t width);        /* zero-padded to width */
char *MyString_Fixed(char *dst, int32_t value, uint8_t decimals);     /* 1234,2 -> "12.34" */
char *MyString_Time(char *dst, uint32_t hhmmss);                      /* "hh:mm:ss" */
char *MyString_Coordinate(char *dst, int32_t minutes, char positive, char negative);

#endif /* UTILITY_MYSTRING_H */
