/* BLE2 click - EXAMPLE_BLE2.c
 * Sets the RN4020 up for MLDP, then, while a device is connected, sends it
 * a string and a block of binary data and collects what it sends back. */
#include "EXAMPLE_BLE2.h"
#include "BLE2_driver.h"
#include "${DELAYFunctions.delayHeader}"

volatile bool    ble2_ready;
volatile uint8_t ble2_last_rx;

void BLE2_Example(void)
{
    static bool started = false;
    static uint8_t block[4] = { 0xB1U, 0xE2U, 0x00U, 0x00U };

    if (!started)
    {
        ble2_ready = BLE2_Initialize();
        started = true;
    }
    if (!BLE2_IsConnected())
    {
        BLE2_EnterCommand();
        return;
    }

    BLE2_EnterMldp();
    BLE2_SendString("Hello from BLE2 click\r\n");
    BLE2_SendData(block, sizeof(block));
    block[3]++;                              /* binary counter */
    while (BLE2_DataAvailable())
    {
        ble2_last_rx = BLE2_ReadByte();
    }
    ${DELAYFunctions.delayMs}(1000);
}
