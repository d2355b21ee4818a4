/*
 * WiFi3 click example - EXAMPLE_WiFi3.c
 * Basic communication with the ESP8266 and connection to an access point.
 */
#include "EXAMPLE_WiFi3.h"

bool WiFi3_Example(void)
{
    WiFi3_Initialize();

    if (!WiFi3_Command("AT", "OK", WIFI3_TIMEOUT_SHORT)) {
        return false;                         /* module not answering */
    }
    (void)WiFi3_Command("ATE0", "OK", WIFI3_TIMEOUT_SHORT);        /* no echo */
    if (!WiFi3_Command("AT+CWMODE=1", "OK", WIFI3_TIMEOUT_SHORT)) { /* station */
        return false;
    }
    if (!WiFi3_Command("AT+CWJAP=\"" WIFI3_SSID "\",\"" WIFI3_PASSWORD "\"", "OK", WIFI3_TIMEOUT_LONG)) {
        return false;
    }
    return WiFi3_Command("AT+CIFSR", "OK", WIFI3_TIMEOUT_SHORT);   /* local IP */
}
