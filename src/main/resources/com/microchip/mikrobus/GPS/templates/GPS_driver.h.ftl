<#assign nano = wakeUpPin??>
<#assign clickName = GPS_CLICK_NAME!nano?then("GPS_Nano", "GPS_3")>
<#assign driverName = nano?then("NANOGPS_driver", "GPS3_driver")>
<#assign sentences = ["GGA", "GSA", "GSV", "RMC", "GLL", "TXT", "VTG"]>
<#function on s><#return ((.data_model["NEMA_GP" + s])!"disabled") == "enabled"></#function>
/*
 * ${clickName} click - ${driverName}.h
 * NMEA 0183 receiver for the ${nano?then("OriginGPS Nano Hornet (SiRFstarIV)", "Quectel L80 (MediaTek)")}:
 * collects sentences from the UART, checks them and hands the enabled
 * ones to their parsers.
 */
#ifndef ${driverName?upper_case}_H
#define ${driverName?upper_case}_H

#include <stdbool.h>
#include <stdint.h>
<#list sentences as s><#if on(s)>
#include "${s}_Sentence.h"
</#if></#list>

#define GPS_BAUD_RATE   ${nano?then("4800", "9600")}UL
#define GPS_LINE_MAX    82u     /* NMEA: 79 characters between '$' and CR LF */
#define GPS_FIELDS_MAX  24u

/* GPS_Task() result: the sentence just parsed */
<#list sentences as s><#if on(s)>
#define GPS_${s}  ${s?index + 1}u
</#if></#list>

void     GPS_Initialize(void);       /* reset the module, select the sentences above */
void     GPS_Reset(void);
<#if nano>
void     GPS_WakeUp(void);           /* pulse the WakeUp line */
bool     GPS_IsAwake(void);          /* Power line high while the module runs */
</#if>
void     GPS_SendCommand(const char *body);   /* adds '$', checksum and CR LF */
uint8_t  GPS_Task(void);             /* 0 or the GPS_xxx of a parsed sentence */

/* field helpers for the sentence parsers */
int32_t  GPS_ParseFixed(const char *text, uint8_t decimals);
int32_t  GPS_ParseCoordinate(const char *value, const char *hemisphere);
uint32_t GPS_ParseTime(const char *text);

#endif /* ${driverName?upper_case}_H */
