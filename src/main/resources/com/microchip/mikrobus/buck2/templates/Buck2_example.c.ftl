/*
 * Buck 2 click example - buck2_example.c
 * Initializes the click to produce a 2.5 V output.
 */
#include <stdbool.h>
#include "buck2.h"
#include "buck2_example.h"

bool BUCK2_Example(void)
{
    BUCK2_Initialize();
    BUCK2_SetOutputVoltage(BUCK2_VOUT_2V5);
    BUCK2_Enable(true);
    return BUCK2_IsPowerGood();
}
