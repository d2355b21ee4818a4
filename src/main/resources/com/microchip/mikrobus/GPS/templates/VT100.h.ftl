<#assign clickName = GPS_CLICK_NAME!(wakeUpPin??)?then("GPS_Nano", "GPS_3")>
/*
 * ${clickName} click example - VT100.h
 * VT100/ANSI terminal control over the software UART.
 */
#ifndef VT100_H
#define VT100_H

#include <stdbool.h>
#include <stdint.h>

void VT100_ClearScreen(void);
void VT100_ShowCursor(bool visible);
void VT100_Bold(bool on);
void VT100_Goto(uint8_t row, uint8_t column);
void VT100_PrintAt(uint8_t row, uint8_t column, const char *text);   /* clears to end of line */

#endif /* VT100_H */
