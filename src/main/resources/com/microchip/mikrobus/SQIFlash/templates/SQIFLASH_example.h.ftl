/*
 * SQI FLASH click example: SQIFLASH_example.h
 */
#ifndef SQIFLASH_EXAMPLE_H
#define SQIFLASH_EXAMPLE_H

#include <stdint.h>

/* Returns the number of errors: bytes that did not read back as written (0xFFFF: no flash) */
uint16_t SQIFLASH_example(void);

#endif /* SQIFLASH_EXAMPLE_H */
