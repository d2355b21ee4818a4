/*
 * EMG click - EMG_example.c
 * Sets up the EMG click: calibrates the rest level with the muscle relaxed,
 * then follows the activity envelope with a hysteresis threshold.
 */
#include "EMG_example.h"
#include "EMG_driver.h"

#define EMG_ON_THRESHOLD   120u
#define EMG_OFF_THRESHOLD  60u

volatile uint16_t EMG_ExampleLevel = 0u;

bool EMG_Example(void)
{
    static bool started = false;
    static bool active = false;

    if (!started) {
        EMG_Initialize();
        (void)EMG_Calibrate(64u);
        started = true;
    }

    EMG_ExampleLevel = EMG_Envelope();
    if (!active && (EMG_ExampleLevel > EMG_ON_THRESHOLD)) {
        active = true;
    } else if (active && (EMG_ExampleLevel < EMG_OFF_THRESHOLD)) {
        active = false;
    }
    return active;
}
