/*
 * USB SPI click example - USBSPI_example.h
 *
 * Set-up:
 * 1. Connect the click's USB port to the PC and start the MCP2210 SPI
 *    Terminal Utility (MCP2210_SpiTerminal).
 * 2. In the terminal choose SPI mode 0, CS0 active low, 16 bytes per transfer.
 * 3. Call USBSPI_Example() in the main loop. Each transfer sends back the
 *    block received by the previous one, every byte incremented by one.
 */
#ifndef USBSPI_EXAMPLE_H
#define USBSPI_EXAMPLE_H

#include "USBSPI_app.h"

void USBSPI_Example(void);

#endif /* USBSPI_EXAMPLE_H */
