/*
 * EEPROM 4 click - EEPROM4_example.h
 * Writes a test block to the AT25M02 and reads it back.
 */
#ifndef EEPROM4_EXAMPLE_H
#define EEPROM4_EXAMPLE_H

#include <stdbool.h>

/* Returns true when the data read back equals the data written. */
bool EEPROM4_Example(void);

#endif /* EEPROM4_EXAMPLE_H */
