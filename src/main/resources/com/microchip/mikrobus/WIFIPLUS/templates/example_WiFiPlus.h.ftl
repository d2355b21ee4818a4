/*
 * WiFi PLUS click example - EXAMPLE_WiFiPlus.h
 * Call WiFiPlus_Example() once after the system initialization; enable
 * global and peripheral interrupts first.
 */
#ifndef EXAMPLE_WIFIPLUS_H
#define EXAMPLE_WIFIPLUS_H

#include "WiFiPlus_driver.h"

bool WiFiPlus_Example(void);

#endif /* EXAMPLE_WIFIPLUS_H */
