/*
 * MCP25625 click
 * File: MCP25625_example.h - example API
 */
#ifndef MCP25625_EXAMPLE_H
#define MCP25625_EXAMPLE_H

#include <stdint.h>

/* Basic use of the click: sends a counter frame now and then, and answers every
   frame that passes the masks/filters. Returns the number of frames received. */
uint8_t MCP25625_Example(void);

#endif /* MCP25625_EXAMPLE_H */
