/*
 * MCP2542 click (MCP2542 CAN FD transceiver with wake-up pattern)
 * File: MCP2542_example.h - example API
 */
#ifndef MCP2542_EXAMPLE_H
#define MCP2542_EXAMPLE_H

#include <stdint.h>

#define MCP2542_EXAMPLE_TX_ID  0x123u   /* standard ID of the frames the example sends */

/* Basic use of the click: echoes every frame received, with the ID + 1.
   Returns the number of frames echoed. */
uint8_t MCP2542_Example(void);

#endif /* MCP2542_EXAMPLE_H */
