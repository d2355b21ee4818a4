/*
 * Bluetooth click (RN-41) example: EXAMPLE_Bluetooth.h
 * Echoes every byte received over the Bluetooth link.
 */
#ifndef EXAMPLE_BLUETOOTH_H
#define EXAMPLE_BLUETOOTH_H

#include <stdbool.h>

bool EXAMPLE_Bluetooth_Initialize(void);
void EXAMPLE_Bluetooth(void);

#endif /* EXAMPLE_BLUETOOTH_H */
