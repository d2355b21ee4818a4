/*
 * Cap Touch click example - CAPTOUCH_example.c
 * CAPTOUCH_Initialize() is called by the MCC system initializer; this waits for a
 * press-and-release of the button and counts it.
 */
#include <stdint.h>
#include "CAPTOUCH_driver.h"
#include "CAPTOUCH_example.h"

uint16_t CAPTOUCH_Example(void)
{
    static uint16_t touches = 0;

    while (!CAPTOUCH_IsTouched()) {
    }
    while (CAPTOUCH_IsTouched()) {
    }
    return ++touches;
}
