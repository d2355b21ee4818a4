/*
 * V to Hz click driver - v2hz.h
 * The PWM output, filtered on the click, sets the converter's input voltage
 * (0..5 V gives 0..10 kHz on the FO line).
 */
#ifndef V2HZ_H
#define V2HZ_H

#include <stdint.h>
#include <stdbool.h>

#define V2HZ_INIT_FREQUENCY  ${InitFREQVal}UL   /* Hz */
#define V2HZ_MAX_FREQUENCY   10000UL
#define V2HZ_PWM_MAX_DUTY    1023UL

void v2hz_Initialize(void);
void v2hz_EnableBoost(bool enable);
void v2hz_SetFrequency(uint16_t hertz);
bool v2hz_ReadOutput(void);   /* level of the FO pulse train */

#endif /* V2HZ_H */
