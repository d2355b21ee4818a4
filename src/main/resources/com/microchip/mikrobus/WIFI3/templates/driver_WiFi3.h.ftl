/*
 * WiFi3 click (ESP8266) driver - WiFi3_driver.h
 */
#ifndef WIFI3_DRIVER_H
#define WIFI3_DRIVER_H

#include <stdint.h>
#include <stdbool.h>

#define WIFI3_TIMEOUT_SHORT  200000UL   /* polling loops */
#define WIFI3_TIMEOUT_LONG   3000000UL

void WiFi3_Initialize(void);
void WiFi3_PowerDown(bool down);
void WiFi3_SendCommand(const char *command);       /* appends CR LF */
bool WiFi3_WaitFor(const char *expected, uint32_t timeout);
bool WiFi3_Command(const char *command, const char *expected, uint32_t timeout);

#endif /* WIFI3_DRIVER_H */
