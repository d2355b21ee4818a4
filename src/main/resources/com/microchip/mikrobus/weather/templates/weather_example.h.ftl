/*
 * Weather click example - weather_example.h
 */
#ifndef WEATHER_EXAMPLE_H
#define WEATHER_EXAMPLE_H

#include "weather.h"

void Weather_Example(void);

#endif /* WEATHER_EXAMPLE_H */
