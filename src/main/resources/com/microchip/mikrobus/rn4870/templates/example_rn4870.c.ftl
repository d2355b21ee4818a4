/*
 * RN4870 click example: example_rn4870.c
 * This example demonstrates how to set up the RN4870: it names the module, enables the
 * Device Information and Transparent UART services, reboots it, then echoes what it receives.
 */
#include <stdint.h>
#include "rn4870_click.h"
#include "example_rn4870.h"

bool example_rn4870_Initialize(void)
{
    bool ok;

    rn4870_Initialize();
    ok = rn4870_EnterCommandMode();
    ok = ok && rn4870_Command("SN,MCC-RN4870", "AOK");
    ok = ok && rn4870_Command("SS,C0", "AOK");      /* Device Info + Transparent UART */
    ok = ok && rn4870_Command("R,1", "%REBOOT%");
    rn4870_SetLed(ok);
    return ok;
}

void example_rn4870(void)
{
    if (rn4870_DataReady()) {
        rn4870_Write(rn4870_Read());
        rn4870_ToggleLed();
    }
}
