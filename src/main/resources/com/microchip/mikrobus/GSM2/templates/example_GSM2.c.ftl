/*
 * GSM2 click - EXAMPLE_GSM2.c
 * This example demonstrates basic communication with GSM2 Quectel M95 Module.
 */
#include "GSM2_driver.h"
#include "EXAMPLE_GSM2.h"

bool GSM2_Example(void)
{
    GSM2_Initialize();
    if (!GSM2_PowerOn()) {
        return false;
    }
    if (!GSM2_Command("AT", "OK")) {          /* autobauding sync */
        return false;
    }
    GSM2_Command("ATE0", "OK");               /* echo off */
    GSM2_Command("AT+IFC=2,2", "OK");         /* RTS/CTS flow control */
    if (!GSM2_Command("AT+CPIN?", "READY")) { /* SIM ready */
        return false;
    }
    GSM2_SendCommand("AT+CSQ");               /* signal quality: +CSQ: <rssi>,<ber> */
    if (!GSM2_WaitFor("+CSQ:", GSM2_RESPONSE_TIMEOUT)) {
        return false;
    }
    const char *reply = GSM2_LastLine() + 6;
    return !(reply[0] == '9' && reply[1] == '9'); /* 99 = not known */
}
