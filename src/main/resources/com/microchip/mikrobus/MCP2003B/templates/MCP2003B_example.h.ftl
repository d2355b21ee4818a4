/*
 * MCP2003B click (MCP2003B LIN transceiver)
 * File: MCP2003B_example.h - example API
 */
#ifndef MCP2003B_EXAMPLE_H
#define MCP2003B_EXAMPLE_H

#include <stdint.h>

/* Runs the LIN node (${linHeader?contains("master")?then("master", "slave")}) through the click; call it from the main loop. */
void MCP2003B_Example(void);

#endif /* MCP2003B_EXAMPLE_H */
