/*
 * SRAM click example: SRAM_example.h
 */
#ifndef SRAM_EXAMPLE_H
#define SRAM_EXAMPLE_H

#include <stdint.h>

/* Returns the number of bytes that did not read back as written */
uint16_t SRAM_example(void);

#endif /* SRAM_EXAMPLE_H */
