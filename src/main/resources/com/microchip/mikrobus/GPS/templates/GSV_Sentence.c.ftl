<#assign nano = wakeUpPin??>
<#assign clickName = GPS_CLICK_NAME!nano?then("GPS_Nano", "GPS_3")>
<#assign driverName = nano?then("NANOGPS_driver", "GPS3_driver")>
/*
 * ${clickName} click - GSV_Sentence.c
 * $--GSV,t,n,ss,{prn,el,az,snr} x 1..4*hh - one of t messages, four satellites each.
 */
#include "GSV_Sentence.h"
#include "${driverName}.h"

GSV_Sentence_t GSV_Data;

void GSV_Parse(char * const fields[], uint8_t count)
{
    uint8_t message;
    uint8_t field;
    uint8_t index;

    if (count < 4u) {
        return;
    }
    message = (uint8_t)GPS_ParseFixed(fields[2], 0u);
    GSV_Data.inView = (uint8_t)GPS_ParseFixed(fields[3], 0u);
    if (message == 1u) {
        GSV_Data.bestSnr = 0u;
    }
    index = (uint8_t)((message - 1u) * 4u);
    for (field = 4u; ((uint8_t)(field + 3u) < count) && (index < GSV_SATELLITES_MAX); field += 4u, index++) {
        GSV_Satellite_t *sat = &GSV_Data.satellite[index];

        sat->prn = (uint8_t)GPS_ParseFixed(fields[field], 0u);
        sat->elevation = (uint8_t)GPS_ParseFixed(fields[field + 1u], 0u);
        sat->azimuth = (uint16_t)GPS_ParseFixed(fields[field + 2u], 0u);
        sat->snr = (uint8_t)GPS_ParseFixed(fields[field + 3u], 0u);
        if (sat->snr > GSV_Data.bestSnr) {
            GSV_Data.bestSnr = sat->snr;
        }
    }
}
