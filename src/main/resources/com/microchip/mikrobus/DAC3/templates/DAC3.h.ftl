/*
 * DAC 3 click driver - DAC3.h
 * MCP4726 12-bit I2C DAC with EEPROM; output range GND .. reference (VCC or 4.096 V).
 */
#ifndef DAC3_H
#define DAC3_H

#include <stdint.h>

#define DAC3_ADDRESS          0x60  /* MCP4726A0 */

/* MCP4726 command bits (first byte) */
#define DAC3_CMD_WRITE_VOLATILE_MEMORY  0x40
#define DAC3_CMD_WRITE_ALL_MEMORY       0x60
#define DAC3_CMD_WRITE_VOLATILE_CONFIG  0x80

/* configuration bits: VREF1:VREF0 (4:3), PD1:PD0 (2:1), G (0) */
#define DAC3_VREF_VDD         0x00
#define DAC3_VREF_PIN         0x10
#define DAC3_VREF_PIN_BUF     0x18
#define DAC3_POWER_ON         0x00
#define DAC3_POWER_DOWN_1K    0x02
#define DAC3_POWER_DOWN_100K  0x04
#define DAC3_POWER_DOWN_500K  0x06
#define DAC3_GAIN_1X          0x00
#define DAC3_GAIN_2X          0x01

void DAC3_Initialize(void);
void DAC3_Configure(uint8_t config);
void DAC3_SetValue(uint16_t value);
/* writes configuration and value to the EEPROM too, restored at power-up */
void DAC3_StoreValue(uint8_t config, uint16_t value);

#endif /* DAC3_H */
