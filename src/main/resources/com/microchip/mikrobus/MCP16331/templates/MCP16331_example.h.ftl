/*
 * MCP16331 click
 * File: MCP16331_example.h - example API
 */
#ifndef MCP16331_EXAMPLE_H
#define MCP16331_EXAMPLE_H

/* Sets the output voltage, then returns the voltage read back in volts. */
float MCP16331_Example(void);

#endif /* MCP16331_EXAMPLE_H */
