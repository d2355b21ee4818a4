<#assign nano = wakeUpPin??>
<#assign clickName = GPS_CLICK_NAME!nano?then("GPS_Nano", "GPS_3")>
<#assign driverName = nano?then("NANOGPS_driver", "GPS3_driver")>
/*
 * ${clickName} click - GGA_Sentence.c
 * $--GGA,hhmmss.ss,llll.ll,a,yyyyy.yy,a,q,nn,h.h,a.a,M,g.g,M,,*hh
 */
#include "GGA_Sentence.h"
#include "${driverName}.h"

GGA_Sentence_t GGA_Data;

void GGA_Parse(char * const fields[], uint8_t count)
{
    if (count < 10u) {
        return;
    }
    GGA_Data.time = GPS_ParseTime(fields[1]);
    GGA_Data.latitude = GPS_ParseCoordinate(fields[2], fields[3]);
    GGA_Data.longitude = GPS_ParseCoordinate(fields[4], fields[5]);
    GGA_Data.fixQuality = (uint8_t)GPS_ParseFixed(fields[6], 0u);
    GGA_Data.satellites = (uint8_t)GPS_ParseFixed(fields[7], 0u);
    GGA_Data.hdop = (uint16_t)GPS_ParseFixed(fields[8], 2u);
    GGA_Data.altitude = GPS_ParseFixed(fields[9], 1u);
}
