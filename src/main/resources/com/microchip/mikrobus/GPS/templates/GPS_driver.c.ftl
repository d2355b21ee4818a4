<#assign nano = wakeUpPin??>
<#assign clickName = GPS_CLICK_NAME!nano?then("GPS_Nano", "GPS_3")>
<#assign driverName = nano?then("NANOGPS_driver", "GPS3_driver")>
<#assign sentences = ["GGA", "GSA", "GSV", "RMC", "GLL", "TXT", "VTG"]>
<#function on s><#return ((.data_model["NEMA_GP" + s])!"disabled") == "enabled"></#function>
<#function flag s><#return on(s)?then("1", "0")></#function>
<#assign uart = UARTFunctions.functionName>
<#assign pic = isPIC == "true">
/*
 * ${clickName} click - ${driverName}.c
 * UART configuration "${uart_configuration}" (${nano?then("4800", "9600")} baud, 8N1) through ${uart}.
 */
#include <string.h>
#include "${driverName}.h"
#include "${UARTFunctions.uartheader}"
#include "${pinManagerHeader}"

/* RST line (active low) */
<#if pic && resetPin_LAT?has_content>
#define GPS_RESET_OUTPUT()   do { ${resetPin_TRIS?keep_before(" ")} = 0; } while (0)
#define GPS_RESET_ASSERT()   do { ${resetPin_LAT?keep_before(" ")} = 0; } while (0)
#define GPS_RESET_RELEASE()  do { ${resetPin_LAT?keep_before(" ")} = 1; } while (0)
<#else>
#define GPS_RESET_OUTPUT()   do { ${resetPin.setOutput} } while (0)
#define GPS_RESET_ASSERT()   do { ${resetPin.setOutputLevelLow} } while (0)
#define GPS_RESET_RELEASE()  do { ${resetPin.setOutputLevelHigh} } while (0)
</#if>
<#if nano>
/* WakeUp (output, pulsed to start the module) and Power (input, high while on) lines */
<#if pic && wakeUpPin_LAT?has_content>
#define GPS_WAKE_OUTPUT()    do { ${wakeUpPin_TRIS?keep_before(" ")} = 0; } while (0)
#define GPS_WAKE_HIGH()      do { ${wakeUpPin_LAT?keep_before(" ")} = 1; } while (0)
#define GPS_WAKE_LOW()       do { ${wakeUpPin_LAT?keep_before(" ")} = 0; } while (0)
<#else>
#define GPS_WAKE_OUTPUT()    do { ${wakeUpPin.setOutput} } while (0)
#define GPS_WAKE_HIGH()      do { ${wakeUpPin.setOutputLevelHigh} } while (0)
#define GPS_WAKE_LOW()       do { ${wakeUpPin.setOutputLevelLow} } while (0)
</#if>
<#if pic && onOffPin_PORT?has_content>
#define GPS_POWER_INPUT()    do { ${onOffPin_TRIS?keep_before(" ")} = 1; } while (0)
#define GPS_POWER_IS_ON()    (${onOffPin_PORT?keep_before(" ")} != 0)
<#else>
#define GPS_POWER_INPUT()    do { ${onOffPin.setInput} } while (0)
#define GPS_POWER_IS_ON()    ((${onOffPin.getInputValue}) != 0)
</#if>
</#if>

static char gpsLine[GPS_LINE_MAX + 1u];
static uint8_t gpsLength = 0u;
static const char gpsHex[] = "0123456789ABCDEF";

static void GPS_Wait(uint32_t loops)
{
    volatile uint32_t n = loops;

    while (n > 0u) {
        n--;
    }
}

static void GPS_Write(const char *text)
{
    while (*text != '\0') {
        while (!${uart}_is_tx_ready()) {
        }
        ${uart}_Write((uint8_t)*text++);
    }
}

void GPS_SendCommand(const char *body)
{
    char tail[6];
    uint8_t checksum = 0u;
    const char *p;

    for (p = body; *p != '\0'; p++) {
        checksum ^= (uint8_t)*p;
    }
    tail[0] = '*';
    tail[1] = gpsHex[checksum >> 4];
    tail[2] = gpsHex[checksum & 0x0Fu];
    tail[3] = '\r';
    tail[4] = '\n';
    tail[5] = '\0';
    GPS_Write("$");
    GPS_Write(body);
    GPS_Write(tail);
}

void GPS_Reset(void)
{
    GPS_RESET_ASSERT();
    GPS_Wait(20000UL);
    GPS_RESET_RELEASE();
    GPS_Wait(400000UL);                  /* module start-up */
}
<#if nano>

void GPS_WakeUp(void)
{
    GPS_WAKE_HIGH();
    GPS_Wait(50000UL);
    GPS_WAKE_LOW();
}

bool GPS_IsAwake(void)
{
    return GPS_POWER_IS_ON();
}
</#if>

void GPS_Initialize(void)
{
    GPS_RESET_RELEASE();
    GPS_RESET_OUTPUT();
<#if nano>
    GPS_WAKE_LOW();
    GPS_WAKE_OUTPUT();
    GPS_POWER_INPUT();
    GPS_Reset();
    if (!GPS_IsAwake()) {
        GPS_WakeUp();
    }
    /* SiRF PSRF103: message, set rate, seconds between outputs (0 = off), checksum on */
    GPS_SendCommand("PSRF103,00,00,0${flag("GGA")},01");
    GPS_SendCommand("PSRF103,01,00,00,01");      /* GLL off */
    GPS_SendCommand("PSRF103,02,00,0${flag("GSA")},01");
    GPS_SendCommand("PSRF103,03,00,0${flag("GSV")},01");
    GPS_SendCommand("PSRF103,04,00,0${flag("RMC")},01");
    GPS_SendCommand("PSRF103,05,00,00,01");      /* VTG off */
<#else>
    GPS_Reset();
    /* MTK PMTK314 output rates: GLL, RMC, VTG, GGA, GSA, GSV, then 13 unused */
    GPS_SendCommand("PMTK314,${flag("GLL")},${flag("RMC")},${flag("VTG")},${flag("GGA")},${flag("GSA")},${flag("GSV")},0,0,0,0,0,0,0,0,0,0,0,0,0");
</#if>
    gpsLength = 0u;
}

static bool GPS_ChecksumOk(const char *line)
{
    uint8_t checksum = 0u;

    while ((*line != '\0') && (*line != '*')) {
        checksum ^= (uint8_t)*line++;
    }
    return (*line == '*') && (line[1] == gpsHex[checksum >> 4]) && (line[2] == gpsHex[checksum & 0x0Fu]);
}

static uint8_t GPS_Dispatch(char *line)
{
    char *fields[GPS_FIELDS_MAX];
    uint8_t count = 1u;
    const char *type;

    fields[0] = line;
    for (; (*line != '\0') && (*line != '*'); line++) {
        if ((*line == ',') && (count < GPS_FIELDS_MAX)) {
            *line = '\0';
            fields[count++] = line + 1;
        }
    }
    *line = '\0';
    if (strlen(fields[0]) != 5u) {
        return 0u;
    }
    type = fields[0] + 2;                /* skip the talker: GP, GN, GL ... */
<#list sentences as s><#if on(s)>
    if (strcmp(type, "${s}") == 0) {
        ${s}_Parse(fields, count);
        return GPS_${s};
    }
</#if></#list>
    return 0u;
}

uint8_t GPS_Task(void)
{
    while (${uart}_is_rx_ready()) {
        char c = (char)${uart}_Read();

        if (c == '$') {
            gpsLength = 0u;
        } else if ((c == '\r') || (c == '\n')) {
            if (gpsLength > 0u) {
                gpsLine[gpsLength] = '\0';
                gpsLength = 0u;
                if (GPS_ChecksumOk(gpsLine)) {
                    return GPS_Dispatch(gpsLine);
                }
            }
        } else if (gpsLength < GPS_LINE_MAX) {
            gpsLine[gpsLength++] = c;
        } else {
            gpsLength = 0u;              /* overlong line: drop it */
        }
    }
    return 0u;
}

int32_t GPS_ParseFixed(const char *text, uint8_t decimals)
{
    int32_t value = 0;
    uint8_t fraction = 0u;
    bool negative = (*text == '-');
    bool dot = false;

    if (negative) {
        text++;
    }
    for (; *text != '\0'; text++) {
        if ((*text == '.') && !dot) {
            dot = true;
        } else if ((*text >= '0') && (*text <= '9')) {
            if (dot) {
                if (fraction >= decimals) {
                    continue;
                }
                fraction++;
            }
            value = (value * 10) + (*text - '0');
        } else {
            break;
        }
    }
    for (; fraction < decimals; fraction++) {
        value *= 10;
    }
    return negative ? -value : value;
}

int32_t GPS_ParseCoordinate(const char *value, const char *hemisphere)
{
    int32_t raw = GPS_ParseFixed(value, 4u);           /* (d)ddmm.mmmm x 10000 */
    int32_t minutes = ((raw / 1000000L) * 600000L) + (raw % 1000000L);

    return ((*hemisphere == 'S') || (*hemisphere == 'W')) ? -minutes : minutes;
}

uint32_t GPS_ParseTime(const char *text)
{
    return (uint32_t)GPS_ParseFixed(text, 0u);        /* hhmmss */
}
