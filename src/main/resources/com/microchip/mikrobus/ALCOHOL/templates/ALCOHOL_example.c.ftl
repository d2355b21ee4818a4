/* Alcohol click example: obtain a reading from the sensor - ALCOHOL_example.c */
#include "ALCOHOL_example.h"
#include "alcohol.h"

uint16_t ALCOHOL_Example(void)
{
    uint32_t sum = 0;
    uint8_t i;

    ALCOHOL_Initialize();
    for (i = 0; i < 8; i++)
    {
        sum += ALCOHOL_ReadRaw();
    }
    return (uint16_t)(sum / 8);
}
