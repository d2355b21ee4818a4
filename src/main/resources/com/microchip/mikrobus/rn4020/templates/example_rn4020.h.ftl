/* BLE2 click - EXAMPLE_BLE2.h */
#ifndef EXAMPLE_BLE2_H
#define EXAMPLE_BLE2_H

#include <stdbool.h>
#include <stdint.h>

extern volatile bool    ble2_ready;       /* set-up commands accepted */
extern volatile uint8_t ble2_last_rx;     /* last byte received from the peer */

/* call from the main loop: sets up MLDP once, then talks to a connected device */
void BLE2_Example(void);

#endif /* EXAMPLE_BLE2_H */
