/*
 * Bluetooth click (RN-41) example: EXAMPLE_Bluetooth.c
 * This example echoes data sent to it. Call EXAMPLE_Bluetooth() from the main loop.
 */
#include <stdint.h>
#include "bluetooth.h"
#include "EXAMPLE_Bluetooth.h"

bool EXAMPLE_Bluetooth_Initialize(void)
{
    bool ok;

    bluetooth_Initialize();
    ok = bluetooth_EnterCommandMode();
    ok = ok && bluetooth_SendCommand("SN,MCC-RN41", "AOK");  /* device name */
    ok = ok && bluetooth_SendCommand("SM,0", "AOK");         /* slave mode */
    ok = ok && bluetooth_ExitCommandMode();
    return ok;
}

void EXAMPLE_Bluetooth(void)
{
    if (bluetooth_DataReady()) {
        uint8_t c = bluetooth_Read();
        bluetooth_Write(c);
    }
}
