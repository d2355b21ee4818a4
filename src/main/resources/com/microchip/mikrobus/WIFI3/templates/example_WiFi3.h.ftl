/*
 * WiFi3 click example - EXAMPLE_WiFi3.h
 * Set the access point below, enable global and peripheral interrupts,
 * then call WiFi3_Example() once.
 */
#ifndef EXAMPLE_WIFI3_H
#define EXAMPLE_WIFI3_H

#include "WiFi3_driver.h"

#define WIFI3_SSID      "MySSID"
#define WIFI3_PASSWORD  "MyPassword"

bool WiFi3_Example(void);

#endif /* EXAMPLE_WIFI3_H */
