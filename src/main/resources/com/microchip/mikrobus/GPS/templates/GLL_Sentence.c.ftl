<#assign nano = wakeUpPin??>
<#assign clickName = GPS_CLICK_NAME!nano?then("GPS_Nano", "GPS_3")>
<#assign driverName = nano?then("NANOGPS_driver", "GPS3_driver")>
/*
 * ${clickName} click - GLL_Sentence.c
 * $--GLL,llll.ll,a,yyyyy.yy,a,hhmmss.ss,A,m*hh
 */
#include "GLL_Sentence.h"
#include "${driverName}.h"

GLL_Sentence_t GLL_Data;

void GLL_Parse(char * const fields[], uint8_t count)
{
    if (count < 7u) {
        return;
    }
    GLL_Data.latitude = GPS_ParseCoordinate(fields[1], fields[2]);
    GLL_Data.longitude = GPS_ParseCoordinate(fields[3], fields[4]);
    GLL_Data.time = GPS_ParseTime(fields[5]);
    GLL_Data.valid = (fields[6][0] == 'A');
}
