/* Ozone click - Ozone_example.c
 * Basic reading: samples the sensor voltage, which follows the
 * MiCS-2614 resistance as the ozone level changes. */
#include "Ozone_example.h"
#include "Ozone.h"

volatile uint16_t ozone_raw;
volatile uint16_t ozone_mv;

void Ozone_Example(void)
{
    ozone_raw = Ozone_ReadRaw();
    ozone_mv = (uint16_t)(((uint32_t)ozone_raw * OZONE_VREF_MV) / OZONE_ADC_FULL_SCALE);
}
