/*
 * Brushless 4 click example - brushless4_example.c
 * Sets the motor speed to the value configured in MCC.
 */
#include "brushless4.h"
#include "brushless4_example.h"

void BRUSHLESS4_Example(void)
{
    BRUSHLESS4_Initialize();
    BRUSHLESS4_SetSpeed(BRUSHLESS4_EXAMPLE_SPEED);
}
