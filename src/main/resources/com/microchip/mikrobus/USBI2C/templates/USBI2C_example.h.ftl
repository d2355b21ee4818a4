/*
 * USB I2C click example - USBI2C_example.h
 *
 * Set-up:
 * 1. Give the I2C slave (${I2CFunctions.slaveheader}) its address and enable
 *    global and peripheral interrupts.
 * 2. Plug the click into the PC and start the MCP2221 I2C/SMBus Terminal
 *    Utility (MCP2221Terminal); pick 100 kHz and the slave address above.
 * 3. Write "00" then data bytes to store them from register 0 on; write
 *    "00" then read 16 bytes to read the register bank back. Register 15
 *    counts the writes.
 */
#ifndef USBI2C_EXAMPLE_H
#define USBI2C_EXAMPLE_H

#include "USBI2C_app.h"

void USBI2C_Example(void);

#endif /* USBI2C_EXAMPLE_H */
