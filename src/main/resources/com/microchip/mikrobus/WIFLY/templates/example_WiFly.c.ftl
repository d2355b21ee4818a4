/*
 * WiFly click example - EXAMPLE_WiFly.c
 * Joins the access point, opens a TCP connection to the example Python
 * server, sends a greeting and waits for the server's echo.
 */
#include "EXAMPLE_WiFly.h"

bool WiFly_Example(void)
{
    WiFly_Initialize();

    if (!WiFly_EnterCommandMode()) {
        return false;
    }
    WiFly_Command("set wlan ssid " WIFLY_SSID, "AOK", WIFLY_TIMEOUT_SHORT);
    WiFly_Command("set wlan phrase " WIFLY_PASSPHRASE, "AOK", WIFLY_TIMEOUT_SHORT);
    WiFly_Command("set ip dhcp 1", "AOK", WIFLY_TIMEOUT_SHORT);
    if (!WiFly_Command("join", "Associated!", WIFLY_TIMEOUT_LONG)) {
        return false;
    }
    if (!WiFly_Command("open " WIFLY_SERVER_IP " " WIFLY_SERVER_PORT, "*OPEN*", WIFLY_TIMEOUT_LONG)) {
        return false;
    }
    WiFly_Write("Hello from WiFly click\r\n");   /* data mode: straight to the server */
    return WiFly_WaitFor("Hello from WiFly click", WIFLY_TIMEOUT_LONG);
}
