/* Fan click (EMC2301 fan controller) driver - fan.h */
#ifndef FAN_H
#define FAN_H

#include <stdint.h>

void FAN_SetDrive(uint8_t duty);
uint16_t FAN_ReadTach(void);
uint16_t FAN_ReadRpm(void);

#endif
