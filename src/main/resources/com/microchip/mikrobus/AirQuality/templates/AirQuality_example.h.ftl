/* Air quality click example - AirQuality_example.h */
#ifndef AIRQUALITY_EXAMPLE_H
#define AIRQUALITY_EXAMPLE_H

#include <stdint.h>

/* Averaged sensor output in mV (higher means more polluted air) */
uint16_t AirQuality_Example(void);

#endif /* AIRQUALITY_EXAMPLE_H */
