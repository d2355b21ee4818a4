<#assign clickName = GPS_CLICK_NAME!(wakeUpPin??)?then("GPS_Nano", "GPS_3")>
/*
 * ${clickName} click example - VT100.c
 * ESC [ sequences: ED (2J), CUP (row;colH), EL (K), SGR (m), DECTCEM (?25h/l).
 */
#include "VT100.h"
#include "SOFTWARE_Uart.h"
#include "UTILITY_MyString.h"

#define VT100_CSI  "\x1B["

void VT100_ClearScreen(void)
{
    SOFTWARE_Uart_Print(VT100_CSI "2J" VT100_CSI "H");
}

void VT100_ShowCursor(bool visible)
{
    SOFTWARE_Uart_Print(visible ? VT100_CSI "?25h" : VT100_CSI "?25l");
}

void VT100_Bold(bool on)
{
    SOFTWARE_Uart_Print(on ? VT100_CSI "1m" : VT100_CSI "0m");
}

void VT100_Goto(uint8_t row, uint8_t column)
{
    char text[12];
    char *p = MyString_Copy(text, VT100_CSI);

    p = MyString_UInt(p, row, 0u);
    *p++ = ';';
    p = MyString_UInt(p, column, 0u);
    (void)MyString_Copy(p, "H");
    SOFTWARE_Uart_Print(text);
}

void VT100_PrintAt(uint8_t row, uint8_t column, const char *text)
{
    VT100_Goto(row, column);
    SOFTWARE_Uart_Print(text);
    SOFTWARE_Uart_Print(VT100_CSI "K");
}
