/*
 * MCP73213 click
 * File: MCP73213_example.h - example API
 */
#ifndef MCP73213_EXAMPLE_H
#define MCP73213_EXAMPLE_H

#include <stdint.h>

/* Initializes the click with the charging current chosen in MCC;
   returns the current read back from the potentiometer, in mA. */
uint16_t MCP73213_Example(void);

#endif /* MCP73213_EXAMPLE_H */
