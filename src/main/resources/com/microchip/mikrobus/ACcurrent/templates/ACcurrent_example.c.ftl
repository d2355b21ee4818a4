/* AC Current click example: output the current in mA measured by the probe - ACcurrent_example.c */
#include <stdio.h>
#include "ACcurrent_example.h"
#include "ACcurrent.h"

void ACcurrent_Example(void)
{
    uint32_t current = ACcurrent_GetCurrent_mA();

    printf("Current: %lu mA\r\n", (unsigned long)current);
}
