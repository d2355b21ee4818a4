/* Proximity 2 click - Proximity2_example.c
 * Basic reading of the proximity and light values (mode: ${Proximity2_Mode_Key!"ALS and PROX"}). */
#include "Proximity2_example.h"
#include "Proximity2.h"
#include "${DELAYFunctions.delayHeader}"

volatile uint16_t proximity2_light;
volatile uint8_t  proximity2_distance;

void Proximity2_Example(void)
{
    proximity2_light = Proximity2_ReadALS();
    proximity2_distance = Proximity2_ReadProximity();
    if (Proximity2_InterruptAsserted())
    {
        (void)Proximity2_ReadInterruptStatus();   /* acknowledge */
    }
    ${DELAYFunctions.delayMs}(100);
}
