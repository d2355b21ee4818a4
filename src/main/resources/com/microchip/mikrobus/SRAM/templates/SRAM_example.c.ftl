/*
 * SRAM click example: SRAM_example.c
 * Writes and reads from the SRAM: fills one 32-byte page with a pattern, reads it back
 * and counts the mismatches.
 */
#include <stdint.h>
#include "SRAM.h"
#include "SRAM_example.h"

#define EXAMPLE_ADDRESS 0x01000UL

uint16_t SRAM_example(void)
{
    uint8_t out[SRAM_PAGE_SIZE];
    uint8_t in[SRAM_PAGE_SIZE];
    uint16_t errors = 0;
    uint8_t i;

    SRAM_Initialize();
    for (i = 0; i < SRAM_PAGE_SIZE; i++) {
        out[i] = (uint8_t)(0xA5 ^ i);
        in[i] = 0;
    }
    SRAM_Write(EXAMPLE_ADDRESS, out, SRAM_PAGE_SIZE);
    SRAM_Read(EXAMPLE_ADDRESS, in, SRAM_PAGE_SIZE);
    for (i = 0; i < SRAM_PAGE_SIZE; i++) {
        if (in[i] != out[i]) {
            errors++;
        }
    }
    if (SRAM_ReadByte(EXAMPLE_ADDRESS + 3) != out[3]) {
        errors++;
    }
    return errors;
}
