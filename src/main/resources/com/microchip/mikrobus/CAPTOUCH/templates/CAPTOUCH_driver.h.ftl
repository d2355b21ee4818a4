/*
 * Cap Touch click driver - CAPTOUCH_driver.h
 * Single capacitive touch button: MODE selects the operating mode of the touch
 * sensor, STATE reports the touch (also lights the on-board LED).
 */
#ifndef CAPTOUCH_DRIVER_H
#define CAPTOUCH_DRIVER_H

#include <stdbool.h>

typedef enum {
    CAPTOUCH_MODE_FAST      = 0, /* MODE low: fast response */
    CAPTOUCH_MODE_LOW_POWER = 1  /* MODE high: low power */
} captouch_mode_t;

void CAPTOUCH_Initialize(void);
void CAPTOUCH_SetMode(captouch_mode_t mode);
bool CAPTOUCH_IsTouched(void);

#endif /* CAPTOUCH_DRIVER_H */
