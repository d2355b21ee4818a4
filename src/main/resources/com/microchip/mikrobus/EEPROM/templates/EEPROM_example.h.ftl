/*
 * EEPROM click - EEPROM_example.h
 * Writes a test pattern to the 24C08WP and reads it back.
 */
#ifndef EEPROM_EXAMPLE_H
#define EEPROM_EXAMPLE_H

#include <stdbool.h>

/* Returns true when the data read back equals the data written. */
bool EEPROM_Example(void);

#endif /* EEPROM_EXAMPLE_H */
