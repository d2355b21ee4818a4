/* BT Audio click (Microchip RN52 Bluetooth audio module) - BTA.h */
#ifndef BTA_H
#define BTA_H

#include <stdbool.h>
#include <stdint.h>

#define BTA_RESPONSE_TIMEOUT_MS   1000U

void BTA_Initialize(void);
void BTA_WaitMs(uint16_t ms);
bool BTA_SendCommand(const char *command);     /* true on "AOK" */
bool BTA_PlayPause(void);
bool BTA_NextTrack(void);
bool BTA_EventPending(void);

#endif /* BTA_H */
