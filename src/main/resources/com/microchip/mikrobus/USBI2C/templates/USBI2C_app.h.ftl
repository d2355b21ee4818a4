/*
 * USB I2C click (MCP2221 USB-to-I2C bridge) driver - USBI2C_app.h
 * The MCP2221 is the I2C master; the microcontroller answers as an I2C slave
 * holding a small register bank: the first byte the master writes is the
 * register address, the next bytes are written from there on, and reads
 * return the registers from the current address on.
 */
#ifndef USBI2C_APP_H
#define USBI2C_APP_H

#include <stdint.h>
#include <stdbool.h>

#define USBI2C_REGISTER_COUNT  16

void USBI2C_Initialize(void);
uint8_t USBI2C_GetRegister(uint8_t address);
void USBI2C_SetRegister(uint8_t address, uint8_t value);
bool USBI2C_IsWritten(void);   /* the master wrote since the last call */

#endif /* USBI2C_APP_H */
