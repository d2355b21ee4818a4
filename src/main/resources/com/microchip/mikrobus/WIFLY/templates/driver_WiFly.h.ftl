/*
 * WiFly click (RN-131) driver - WiFly.h
 */
#ifndef WIFLY_H
#define WIFLY_H

#include <stdint.h>
#include <stdbool.h>

#define WIFLY_TIMEOUT_SHORT  300000UL    /* polling loops */
#define WIFLY_TIMEOUT_LONG   6000000UL

void WiFly_Initialize(void);
void WiFly_HardwareReset(void);
void WiFly_Wake(void);
void WiFly_SetReceiveReady(bool ready);   /* CTS to the module */
bool WiFly_ModuleReady(void);             /* RTS from the module */
void WiFly_Write(const char *text);
bool WiFly_WaitFor(const char *expected, uint32_t timeout);
bool WiFly_EnterCommandMode(void);
bool WiFly_Command(const char *command, const char *expected, uint32_t timeout); /* appends CR */

#endif /* WIFLY_H */
