/* Noise click - noise_example.c
 * Basic reading: polls the threshold output and counts noise events
 * above the threshold (${thresholdValue!"225"} of 4095). */
#include "noise_example.h"
#include "noise.h"

volatile bool     noise_detected;
volatile uint16_t noise_events;

void NOISE_Example(void)
{
    bool now = NOISE_IsDetected();

    if (now && !noise_detected)
    {
        noise_events++;
    }
    noise_detected = now;
}
