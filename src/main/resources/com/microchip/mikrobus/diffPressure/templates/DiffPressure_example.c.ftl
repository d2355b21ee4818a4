/*
 * Diff Pressure click example - DiffPressure_example.c
 * Reads the sensor and prints the raw value, voltage and pressure.
 * printf goes through the EUSART/UART configured in MCC.
 */
#include <stdint.h>
#include <stdio.h>
#include "DiffPressure.h"
#include "DiffPressure_example.h"

void DiffPressure_Example(void)
{
    int32_t raw;

    if (DiffPressure_ReadRaw(&raw)) {
        printf("raw: %ld  Vout: %.1f mV  P: %.3f kPa\r\n", (long)raw,
               (double)DiffPressure_RawToMillivolts(raw),
               (double)DiffPressure_RawToKilopascals(raw));
    } else {
        printf("Diff pressure: no valid reading\r\n");
    }
}
