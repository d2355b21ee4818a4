/*
 * MCP1664 click
 * File: MCP1664_example.h - example API
 */
#ifndef MCP1664_EXAMPLE_H
#define MCP1664_EXAMPLE_H

/* Sets the brightness: steps between the MCC value, full and off. */
void MCP1664_Example(void);

#endif /* MCP1664_EXAMPLE_H */
