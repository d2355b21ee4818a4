/*
 * WiFly click example - EXAMPLE_WiFly.h
 * Set the access point and the PC running EXAMPLE_WiFly_Server.py below,
 * enable global and peripheral interrupts, then call WiFly_Example().
 */
#ifndef EXAMPLE_WIFLY_H
#define EXAMPLE_WIFLY_H

#include "WiFly.h"

#define WIFLY_SSID         "MySSID"
#define WIFLY_PASSPHRASE   "MyPassphrase"
#define WIFLY_SERVER_IP    "192.168.1.100"
#define WIFLY_SERVER_PORT  "2000"

bool WiFly_Example(void);

#endif /* EXAMPLE_WIFLY_H */
