/*
 * Brushless 6 click example - brushless6_example.c
 * Arms the controller with a stop command, then sets the speed configured in MCC.
 */
#include "brushless6.h"
#include "brushless6_example.h"

void BRUSHLESS6_Example(void)
{
    BRUSHLESS6_Initialize();
    BRUSHLESS6_SetSpeed(BRUSHLESS6_EXAMPLE_SPEED);
}
