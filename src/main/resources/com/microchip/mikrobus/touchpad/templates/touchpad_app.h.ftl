/*
 * Touchpad click (MTCH6102) driver - touchpad.h
 */
#ifndef TOUCHPAD_H
#define TOUCHPAD_H

#include <stdint.h>
#include <stdbool.h>

#define TOUCHPAD_I2C_ADDRESS  0x25
#define MTCH6102_MODE         0x05
#define MTCH6102_TOUCHSTATE   0x10
#define MTCH6102_TOUCHX       0x11
#define MTCH6102_TOUCHY       0x12
#define MTCH6102_TOUCHLSB     0x13
#define MTCH6102_GESTURE      0x14
#define MTCH6102_MODE_FULL    0x03  /* touch and gestures */

typedef struct {
    uint16_t x;
    uint16_t y;
    uint8_t gesture;
} touchpad_point_t;

void TOUCHPAD_Initialize(void);
void TOUCHPAD_Reset(void);
bool TOUCHPAD_IsTouched(void);
touchpad_point_t TOUCHPAD_GetTouch(void);

#endif /* TOUCHPAD_H */
