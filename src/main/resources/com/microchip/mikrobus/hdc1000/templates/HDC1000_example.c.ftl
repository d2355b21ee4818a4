/*
 * HDC1000 click - hdc1000_example.c
 * Reads the temperature and the relative humidity from the HDC1000.
 */
#include "hdc1000.h"
#include "hdc1000_example.h"

bool HDC1000_Example(int16_t *temperature, uint16_t *humidity)
{
    static bool ready = false;

    if (!ready) {
        ready = HDC1000_Initialize();
        if (!ready) {
            return false;
        }
    }
    *temperature = HDC1000_ReadTemperature();
    *humidity = HDC1000_ReadHumidity();
    return true;
}
