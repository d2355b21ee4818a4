/*
 * DIGI POT click example - digipot_example.c
 * Sets the MCC default resistance (DIGIPOT_INIT_RESISTANCE) and reads it back.
 */
#include <stdint.h>
#include "digipot.h"
#include "digipot_example.h"

uint32_t DIGIPOT_Example(void)
{
    DIGIPOT_Initialize();
    return DIGIPOT_GetResistance();
}
