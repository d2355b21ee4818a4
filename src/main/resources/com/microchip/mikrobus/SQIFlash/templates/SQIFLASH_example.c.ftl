/*
 * SQI FLASH click example: SQIFLASH_example.c
 * This example writes data, reads it back, and counts the number of errors.
 */
#include <stdint.h>
#include "SQIFLASH.h"
#include "SQIFLASH_example.h"

#define EXAMPLE_ADDRESS 0x010000UL      /* sector 16 */
#define EXAMPLE_LENGTH  64u

uint16_t SQIFLASH_example(void)
{
    uint8_t out[EXAMPLE_LENGTH];
    uint8_t in[EXAMPLE_LENGTH];
    uint16_t errors = 0;
    uint16_t i;

    if (!SQIFLASH_Initialize()) {
        return 0xFFFF;
    }
    for (i = 0; i < EXAMPLE_LENGTH; i++) {
        out[i] = (uint8_t)(i * 7u + 3u);
        in[i] = 0;
    }
    SQIFLASH_EraseSector(EXAMPLE_ADDRESS);
    SQIFLASH_Write(EXAMPLE_ADDRESS, out, EXAMPLE_LENGTH);
    SQIFLASH_Read(EXAMPLE_ADDRESS, in, EXAMPLE_LENGTH);
    for (i = 0; i < EXAMPLE_LENGTH; i++) {
        if (in[i] != out[i]) {
            errors++;
        }
    }
    return errors;
}
