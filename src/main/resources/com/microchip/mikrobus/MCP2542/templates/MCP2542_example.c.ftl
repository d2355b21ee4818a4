/*
 * MCP2542 click (MCP2542 CAN FD transceiver with wake-up pattern)
 * File: MCP2542_example.c - the transceiver connects the on-chip ECAN module
 * (configured in MCC) to the CAN bus; the example echoes received frames.
 */
#include "MCP2542_example.h"
#include "ecan.h"

uint8_t MCP2542_Example(void)
{
    uCAN_MSG message;
    uint8_t echoed = 0;

    if (CAN_isBusOff())
    {
        return 0;               /* too many errors: check the bus wiring and termination */
    }

    while (CAN_messagesInBuffer() > 0u)
    {
        if (CAN_receive(&message))
        {
            message.frame.id = (message.frame.id + 1u) & 0x7FFu;
            message.frame.idType = dSTANDARD_CAN_MSG_ID_2_0B;
            if (message.frame.dlc == 0u)
            {
                message.frame.id = MCP2542_EXAMPLE_TX_ID;
                message.frame.dlc = 1u;
                message.frame.data0 = 0x55u;
            }
            CAN_transmit(&message);
            echoed++;
        }
    }
    return echoed;
}
