<#assign nano = wakeUpPin??>
<#assign clickName = GPS_CLICK_NAME!nano?then("GPS_Nano", "GPS_3")>
<#assign driverName = nano?then("NANOGPS_driver", "GPS3_driver")>
/*
 * ${clickName} click - VTG_Sentence.c
 * $--VTG,x.x,T,x.x,M,x.x,N,x.x,K,m*hh
 */
#include "VTG_Sentence.h"
#include "${driverName}.h"

VTG_Sentence_t VTG_Data;

void VTG_Parse(char * const fields[], uint8_t count)
{
    if (count < 9u) {
        return;
    }
    VTG_Data.courseTrue = (uint32_t)GPS_ParseFixed(fields[1], 2u);
    VTG_Data.courseMagnetic = (uint32_t)GPS_ParseFixed(fields[3], 2u);
    VTG_Data.speedKnots = (uint32_t)GPS_ParseFixed(fields[5], 2u);
    VTG_Data.speedKmh = (uint32_t)GPS_ParseFixed(fields[7], 2u);
}
