<#assign nano = wakeUpPin??>
<#assign clickName = GPS_CLICK_NAME!nano?then("GPS_Nano", "GPS_3")>
<#assign driverName = nano?then("NANOGPS_driver", "GPS3_driver")>
/*
 * ${clickName} click - TXT_Sentence.c
 * $--TXT,xx,yy,zz,text*hh
 */
#include <string.h>
#include "TXT_Sentence.h"
#include "${driverName}.h"

TXT_Sentence_t TXT_Data;

void TXT_Parse(char * const fields[], uint8_t count)
{
    if (count < 5u) {
        return;
    }
    TXT_Data.identifier = (uint8_t)GPS_ParseFixed(fields[3], 0u);
    strncpy(TXT_Data.text, fields[4], TXT_TEXT_MAX);
    TXT_Data.text[TXT_TEXT_MAX] = '\0';
}
