<#assign nano = wakeUpPin??>
<#assign clickName = GPS_CLICK_NAME!nano?then("GPS_Nano", "GPS_3")>
<#assign exampleName = nano?then("EXAMPLE_NanoGPS", "EXAMPLE_GPS3")>
<#assign driverName = nano?then("NANOGPS_driver", "GPS3_driver")>
<#function on s><#return ((.data_model["NEMA_GP" + s])!"disabled") == "enabled"></#function>
<#assign shown = ["GGA", "GSA", "GSV", "RMC", "GLL", "TXT", "VTG"]?filter(s -> on(s))>
<#assign screenPin = exampleResetScreen_PORT?has_content>
/*
 * ${clickName} click example - ${exampleName}.c
 * Receives the enabled NMEA sentences (${shown?join(", ")}) and keeps a VT100
 * screen of their data up to date; a low level on the ScreenReset pin redraws it.
 */
#include "${exampleName}.h"
<#if shown?has_content>
#include "${driverName}.h"
</#if>
#include "SOFTWARE_Uart.h"
#include "UTILITY_MyString.h"
#include "VT100.h"
#include "${pinManagerHeader}"

<#if !screenPin>
#define SCREEN_RESET_INPUT()    do { } while (0)    /* optional ScreenReset pin not chosen */
#define SCREEN_RESET_PRESSED()  (0)
<#elseif isPIC == "true">
#define SCREEN_RESET_INPUT()    do { ${exampleResetScreen_TRIS?keep_before(" ")} = 1; } while (0)
#define SCREEN_RESET_PRESSED()  (${exampleResetScreen_PORT?keep_before(" ")} == 0)
<#else>
#define SCREEN_RESET_INPUT()    do { ${exampleResetScreen.setInput} } while (0)
#define SCREEN_RESET_PRESSED()  ((${exampleResetScreen.getInputValue}) == 0)
</#if>
#define VALUE_COLUMN  6u

static void EXAMPLE_DrawScreen(void)
{
    VT100_ClearScreen();
    VT100_ShowCursor(false);
    VT100_Bold(true);
    VT100_PrintAt(1u, 1u, "${clickName} click - NMEA monitor");
    VT100_Bold(false);
<#list shown as s>
    VT100_PrintAt(${s?index + 3}u, 1u, "${s}:");
</#list>
<#if !shown?has_content>
    VT100_PrintAt(3u, 1u, "No NMEA sentence enabled.");
</#if>
}

void EXAMPLE_StartUp(void)
{
    SOFTWARE_Uart_Initialize();
    SCREEN_RESET_INPUT();
<#if shown?has_content>
    GPS_Initialize();
</#if>
    EXAMPLE_DrawScreen();
}

void EXAMPLE_Run(void)
{
<#if shown?has_content>
    char text[64];
    char *p = text;
</#if>

    if (SCREEN_RESET_PRESSED()) {
        EXAMPLE_DrawScreen();
    }
<#if shown?has_content>
    switch (GPS_Task()) {
<#list shown as s>
    case GPS_${s}:
<#switch s>
<#case "GGA">
        p = MyString_Time(p, GGA_Data.time);
        p = MyString_Copy(p, "  ");
        p = MyString_Coordinate(p, GGA_Data.latitude, 'N', 'S');
        p = MyString_Copy(p, "  ");
        p = MyString_Coordinate(p, GGA_Data.longitude, 'E', 'W');
        p = MyString_Copy(p, "  alt ");
        p = MyString_Fixed(p, GGA_Data.altitude, 1u);
        p = MyString_Copy(p, " m  sats ");
        (void)MyString_UInt(p, GGA_Data.satellites, 1u);
<#break>
<#case "GSA">
        p = MyString_Copy(p, (GSA_Data.fixType == 3u) ? "3D fix" : ((GSA_Data.fixType == 2u) ? "2D fix" : "no fix"));
        p = MyString_Copy(p, "  PDOP ");
        p = MyString_Fixed(p, GSA_Data.pdop, 2u);
        p = MyString_Copy(p, "  HDOP ");
        p = MyString_Fixed(p, GSA_Data.hdop, 2u);
        p = MyString_Copy(p, "  VDOP ");
        (void)MyString_Fixed(p, GSA_Data.vdop, 2u);
<#break>
<#case "GSV">
        p = MyString_UInt(p, GSV_Data.inView, 1u);
        p = MyString_Copy(p, " in view, best SNR ");
        p = MyString_UInt(p, GSV_Data.bestSnr, 1u);
        (void)MyString_Copy(p, " dB-Hz");
<#break>
<#case "RMC">
        p = MyString_Copy(p, RMC_Data.valid ? "valid  " : "void   ");
        p = MyString_UInt(p, RMC_Data.date, 6u);
        p = MyString_Copy(p, "  ");
        p = MyString_Fixed(p, (int32_t)RMC_Data.speed, 2u);
        p = MyString_Copy(p, " kn  ");
        p = MyString_Fixed(p, (int32_t)RMC_Data.course, 2u);
        (void)MyString_Copy(p, " deg");
<#break>
<#case "GLL">
        p = MyString_Coordinate(p, GLL_Data.latitude, 'N', 'S');
        p = MyString_Copy(p, "  ");
        p = MyString_Coordinate(p, GLL_Data.longitude, 'E', 'W');
        (void)MyString_Copy(p, GLL_Data.valid ? "  valid" : "  void");
<#break>
<#case "TXT">
        (void)MyString_Copy(p, TXT_Data.text);
<#break>
<#case "VTG">
        p = MyString_Fixed(p, (int32_t)VTG_Data.courseTrue, 2u);
        p = MyString_Copy(p, " deg  ");
        p = MyString_Fixed(p, (int32_t)VTG_Data.speedKmh, 2u);
        (void)MyString_Copy(p, " km/h");
<#break>
</#switch>
        VT100_PrintAt(${s?index + 3}u, VALUE_COLUMN, text);
        break;
</#list>
    default:
        break;
    }
</#if>
}
