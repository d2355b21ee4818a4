<#assign clickName = GPS_CLICK_NAME!(wakeUpPin??)?then("GPS_Nano", "GPS_3")>
/*
 * ${clickName} click example - UTILITY_MyString.c
 */
#include "UTILITY_MyString.h"

char *MyString_Copy(char *dst, const char *src)
{
    while (*src != '\0') {
        *dst++ = *src++;
    }
    *dst = '\0';
    return dst;
}

char *MyString_UInt(char *dst, uint32_t value, uint8_t width)
{
    char digits[10];
    uint8_t n = 0u;

    do {
        digits[n++] = (char)('0' + (value % 10u));
        value /= 10u;
    } while ((value > 0u) && (n < sizeof(digits)));
    while (width > n) {
        *dst++ = '0';
        width--;
    }
    while (n > 0u) {
        *dst++ = digits[--n];
    }
    *dst = '\0';
    return dst;
}

char *MyString_Fixed(char *dst, int32_t value, uint8_t decimals)
{
    uint32_t scale = 1u;
    uint8_t i;

    if (value < 0) {
        *dst++ = '-';
        value = -value;
    }
    for (i = 0u; i < decimals; i++) {
        scale *= 10u;
    }
    dst = MyString_UInt(dst, (uint32_t)value / scale, 1u);
    if (decimals > 0u) {
        *dst++ = '.';
        dst = MyString_UInt(dst, (uint32_t)value % scale, decimals);
    }
    return dst;
}

char *MyString_Time(char *dst, uint32_t hhmmss)
{
    dst = MyString_UInt(dst, hhmmss / 10000u, 2u);
    *dst++ = ':';
    dst = MyString_UInt(dst, (hhmmss / 100u) % 100u, 2u);
    *dst++ = ':';
    return MyString_UInt(dst, hhmmss % 100u, 2u);
}

char *MyString_Coordinate(char *dst, int32_t minutes, char positive, char negative)
{
    char hemisphere = (minutes < 0) ? negative : positive;
    uint32_t magnitude = (uint32_t)((minutes < 0) ? -minutes : minutes);

    dst = MyString_UInt(dst, magnitude / 600000UL, 1u);        /* degrees */
    *dst++ = ' ';
    dst = MyString_Fixed(dst, (int32_t)(magnitude % 600000UL), 4u);
    *dst++ = '\'';
    *dst++ = hemisphere;
    *dst = '\0';
    return dst;
}
