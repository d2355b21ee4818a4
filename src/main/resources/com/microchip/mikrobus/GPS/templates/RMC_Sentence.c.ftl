<#assign nano = wakeUpPin??>
<#assign clickName = GPS_CLICK_NAME!nano?then("GPS_Nano", "GPS_3")>
<#assign driverName = nano?then("NANOGPS_driver", "GPS3_driver")>
/*
 * ${clickName} click - RMC_Sentence.c
 * $--RMC,hhmmss.ss,A,llll.ll,a,yyyyy.yy,a,x.x,x.x,ddmmyy,x.x,a,m*hh
 */
#include "RMC_Sentence.h"
#include "${driverName}.h"

RMC_Sentence_t RMC_Data;

void RMC_Parse(char * const fields[], uint8_t count)
{
    if (count < 10u) {
        return;
    }
    RMC_Data.time = GPS_ParseTime(fields[1]);
    RMC_Data.valid = (fields[2][0] == 'A');
    RMC_Data.latitude = GPS_ParseCoordinate(fields[3], fields[4]);
    RMC_Data.longitude = GPS_ParseCoordinate(fields[5], fields[6]);
    RMC_Data.speed = (uint32_t)GPS_ParseFixed(fields[7], 2u);
    RMC_Data.course = (uint32_t)GPS_ParseFixed(fields[8], 2u);
    RMC_Data.date = (uint32_t)GPS_ParseFixed(fields[9], 0u);
}
