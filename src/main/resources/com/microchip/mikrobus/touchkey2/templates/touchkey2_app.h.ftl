/*
 * TouchKey 2 click (ATtiny817 QTouch) driver - touchkey2_driver.h
 */
#ifndef TOUCHKEY2_DRIVER_H
#define TOUCHKEY2_DRIVER_H

#include <stdint.h>
#include <stdbool.h>

#define TOUCHKEY2_NO_KEY  0   /* returned when no touch report is waiting */

void TOUCHKEY2_Reset(void);
bool TOUCHKEY2_IsDataReady(void);
char TOUCHKEY2_GetKey(void);   /* 'A'..'D' for the touched pad, 0 if none */

#endif /* TOUCHKEY2_DRIVER_H */
