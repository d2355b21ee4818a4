/*
 * MCP25625 click
 * File: MCP25625_example.c - a basic example: transmit and answer CAN frames
 * (MCP25625_Initialize() runs from the system initializer)
 */
#include "MCP25625_example.h"
#include "MCP25625_app.h"

#define MCP25625_EXAMPLE_PERIOD 50000u

uint8_t MCP25625_Example(void)
{
    static uint16_t calls = 0;
    static uint8_t counter = 0;
    mcp25625_msg_t msg;
    uint8_t received = 0;

    if (++calls >= MCP25625_EXAMPLE_PERIOD)
    {
        calls = 0;
        msg.id = MCP25625_FILTER0_SID;      /* the ID filter 0 of the other nodes accepts */
        msg.extended = false;
        msg.dlc = 1;
        msg.data[0] = counter++;
        MCP25625_Transmit(&msg);
    }

    while (MCP25625_Receive(&msg))
    {
        received++;
        msg.id = msg.extended ? (msg.id + 1u) & 0x1FFFFFFFUL : (msg.id + 1u) & 0x7FFu;
        MCP25625_Transmit(&msg);            /* answer on the next ID, same data */
    }
    return received;
}
