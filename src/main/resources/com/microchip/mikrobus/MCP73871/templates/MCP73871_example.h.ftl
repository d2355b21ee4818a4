/*
 * MCP73871 click
 * File: MCP73871_example.h - example API
 */
#ifndef MCP73871_EXAMPLE_H
#define MCP73871_EXAMPLE_H

#include <stdbool.h>

/* Sets the charging current: 500 mA when the USB port can give it, else 100 mA. */
void MCP73871_Example(bool highPowerPort);

#endif /* MCP73871_EXAMPLE_H */
