/*
 * EEPROM 2 click - EEPROM2_example.h
 * Writes a test block to the M95M02-DR and reads it back.
 */
#ifndef EEPROM2_EXAMPLE_H
#define EEPROM2_EXAMPLE_H

#include <stdbool.h>

/* Returns true when the data read back equals the data written. */
bool EEPROM2_Example(void);

#endif /* EEPROM2_EXAMPLE_H */
