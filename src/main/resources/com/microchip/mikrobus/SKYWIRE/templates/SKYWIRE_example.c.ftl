/*
 * Skywire click example: SKYWIRE_example.c
 * This example demonstrates how to set up the SKYWIRE Click: it powers the modem, waits for
 * it to answer AT, turns echo off, enables verbose errors and polls for network registration.
 */
#include <stdbool.h>
#include "SKYWIRE_driver.h"
#include "SKYWIRE_example.h"

bool SKYWIRE_example_Initialize(void)
{
    uint8_t tries;

    SKYWIRE_Initialize();
    SKYWIRE_PowerOn();
    for (tries = 0; tries < 10; tries++) {
        if (SKYWIRE_SendAT("AT", "OK")) {
            break;
        }
    }
    if (tries == 10) {
        SKYWIRE_Reset();
        return false;
    }
    return SKYWIRE_SendAT("ATE0", "OK") && SKYWIRE_SendAT("AT+CMEE=2", "OK");
}

/* Returns true once the modem is registered on its home network */
bool SKYWIRE_example(void)
{
    return SKYWIRE_SendAT("AT+CREG?", "+CREG: 0,1");
}
