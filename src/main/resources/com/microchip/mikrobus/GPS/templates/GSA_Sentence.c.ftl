<#assign nano = wakeUpPin??>
<#assign clickName = GPS_CLICK_NAME!nano?then("GPS_Nano", "GPS_3")>
<#assign driverName = nano?then("NANOGPS_driver", "GPS3_driver")>
/*
 * ${clickName} click - GSA_Sentence.c
 * $--GSA,a,x,p1,...,p12,p.p,h.h,v.v*hh
 */
#include "GSA_Sentence.h"
#include "${driverName}.h"

GSA_Sentence_t GSA_Data;

void GSA_Parse(char * const fields[], uint8_t count)
{
    uint8_t i;

    if (count < 18u) {
        return;
    }
    GSA_Data.mode = fields[1][0];
    GSA_Data.fixType = (uint8_t)GPS_ParseFixed(fields[2], 0u);
    GSA_Data.used = 0u;
    for (i = 0u; i < GSA_CHANNELS; i++) {
        if (fields[3u + i][0] != '\0') {
            GSA_Data.prn[GSA_Data.used++] = (uint8_t)GPS_ParseFixed(fields[3u + i], 0u);
        }
    }
    GSA_Data.pdop = (uint16_t)GPS_ParseFixed(fields[15], 2u);
    GSA_Data.hdop = (uint16_t)GPS_ParseFixed(fields[16], 2u);
    GSA_Data.vdop = (uint16_t)GPS_ParseFixed(fields[17], 2u);
}
