/*
 * Thumbstick click (MCP3204 12-bit ADC) driver - ThumbStick_driver.h
 */
#ifndef THUMBSTICK_DRIVER_H
#define THUMBSTICK_DRIVER_H

#include <stdint.h>
#include <stdbool.h>

#define MCP3204_CH_HORIZONTAL  0   /* stick X axis */
#define MCP3204_CH_VERTICAL    1   /* stick Y axis */
#define MCP3204_FULL_SCALE     4095

uint16_t MCP3204_ReadChannel(uint8_t channel);
bool ThumbStick_IsPressed(void);

#endif /* THUMBSTICK_DRIVER_H */
