/*
 * GSM click - EXAMPLE_GSM.c
 * This example demonstrates basic communication with GSM Telit GL865-Quad Module.
 */
#include "GSM_driver.h"
#include "EXAMPLE_GSM.h"

bool GSM_Example(void)
{
    GSM_Initialize();

    if (!GSM_Command("AT", "OK")) {          /* module alive */
        return false;
    }
    GSM_Command("ATE0", "OK");               /* echo off */
    GSM_Command("AT+CMEE=2", "OK");          /* verbose errors */
    if (!GSM_Command("AT+CPIN?", "READY")) { /* SIM present, no PIN */
        return false;
    }
    /* registered on the home network (1) or roaming (5) */
    GSM_SendCommand("AT+CREG?");
    if (!GSM_WaitFor("+CREG:", GSM_RESPONSE_TIMEOUT)) {
        return false;
    }
    const char *reply = GSM_LastLine();
    while (*reply && *reply != ',') {
        reply++;
    }
    return (*reply == ',') && (reply[1] == '1' || reply[1] == '5');
}
