/*
 * EEPROM 3 click - EEPROM3_example.h
 * Writes a test block to the AT24CM02 and reads it back.
 */
#ifndef EEPROM3_EXAMPLE_H
#define EEPROM3_EXAMPLE_H

#include <stdbool.h>

/* Returns true when the data read back equals the data written. */
bool EEPROM3_Example(void);

#endif /* EEPROM3_EXAMPLE_H */
