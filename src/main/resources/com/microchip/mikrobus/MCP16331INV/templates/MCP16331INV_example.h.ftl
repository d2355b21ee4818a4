/*
 * MCP16331 INV click
 * File: MCP16331INV_example.h - example API
 */
#ifndef MCP16331INV_EXAMPLE_H
#define MCP16331INV_EXAMPLE_H

/* Sets the (negative) output voltage, then returns the voltage read back in volts. */
float MCP16331INV_Example(void);

#endif /* MCP16331INV_EXAMPLE_H */
