/*
 * Current click example - current_example.c
 * Averages 16 readings and returns the current in milliamperes.
 */
#include <stdint.h>
#include "current.h"
#include "current_example.h"

uint32_t CURRENT_Example(void)
{
    uint32_t sum = 0;
    uint8_t i;

    for (i = 0; i < 16; i++) {
        sum += CURRENT_ReadMicroamps();
    }
    return (sum / 16UL) / 1000UL;
}
