/*
 * MCP25625 click
 * File: MCP25625_app.c - sets up the bit timing, masks and filters, sends and receives frames
 */
#include "MCP25625_app.h"
#include "MCP25625.h"

${canBaudRate}
${canAddressTable}

/* SIDH, SIDL, EID8, EID0 of filters 0..5 (0, 1 feed RXB0; 2..5 feed RXB1) */
static const uint8_t filters[6][4] =
{
    { ${rxf0sidh}, ${rxf0sidl}, ${rxf0eidh}, ${rxf0eidl} },
    { ${rxf1sidh}, ${rxf1sidl}, ${rxf1eidh}, ${rxf1eidl} },
    { ${rxf2sidh}, ${rxf2sidl}, ${rxf2eidh}, ${rxf2eidl} },
    { ${rxf3sidh}, ${rxf3sidl}, ${rxf3eidh}, ${rxf3eidl} },
    { ${rxf4sidh}, ${rxf4sidl}, ${rxf4eidh}, ${rxf4eidl} },
    { ${rxf5sidh}, ${rxf5sidl}, ${rxf5eidh}, ${rxf5eidl} }
};

static const uint8_t masks[2][4] =
{
    { ${rxm0sidh}, ${rxm0sidl}, ${rxm0eidh}, ${rxm0eidl} },
    { ${rxm1sidh}, ${rxm1sidl}, ${rxm1eidh}, ${rxm1eidl} }
};

bool MCP25625_SetMode(uint8_t mode)
{
    uint16_t tries;

    MCP25625_BitModify(MCP25625_CANCTRL, MCP25625_MODE_MASK, mode);
    for (tries = 0; tries < 1000u; tries++)
    {
        if ((MCP25625_ReadRegister(MCP25625_CANSTAT) & MCP25625_MODE_MASK) == mode)
        {
            return true;
        }
    }
    return false;
}

void MCP25625_Initialize(void)
{
    const uint8_t cnf[3] = { MCP25625_CNF3_VALUE, MCP25625_CNF2_VALUE, MCP25625_CNF1_VALUE };
    uint8_t i;

    MCP25625_PinsInitialize();
    MCP25625_HardwareReset();
    MCP25625_Reset();                                   /* leaves it in configuration mode */
    MCP25625_SetMode(MCP25625_MODE_CONFIG);

    MCP25625_WriteRegisters(MCP25625_CNF3, cnf, 3);
    for (i = 0; i < 6u; i++)
    {
        uint8_t address = (uint8_t)((i < 3u) ? (MCP25625_RXF0SIDH + 4u * i)
                                             : (MCP25625_RXF3SIDH + 4u * (i - 3u)));
        MCP25625_WriteRegisters(address, filters[i], 4);
    }
    MCP25625_WriteRegisters(MCP25625_RXM0SIDH, masks[0], 4);
    MCP25625_WriteRegisters(MCP25625_RXM0SIDH + 4u, masks[1], 4);

    MCP25625_WriteRegister(MCP25625_RXB0CTRL, 0x04u);   /* filters on, roll over to RXB1 */
    MCP25625_WriteRegister(MCP25625_RXB1CTRL, 0x00u);
    MCP25625_WriteRegister(MCP25625_CANINTE, 0x03u);    /* RX0IE, RX1IE */
    MCP25625_WriteRegister(MCP25625_CANINTF, 0x00u);
    MCP25625_SetMode(MCP25625_MODE_NORMAL);
}

bool MCP25625_Transmit(const mcp25625_msg_t *msg)
{
    uint8_t frame[13];
    uint8_t i;
    uint8_t dlc = (msg->dlc > 8u) ? 8u : msg->dlc;

    if (MCP25625_ReadRegister(MCP25625_TXB0CTRL) & 0x08u)
    {
        return false;                                   /* TXREQ: buffer still busy */
    }
    if (msg->extended)
    {
        frame[0] = (uint8_t)(msg->id >> 21);
        frame[1] = (uint8_t)(((msg->id >> 13) & 0xE0u) | 0x08u | ((msg->id >> 16) & 0x03u));
        frame[2] = (uint8_t)(msg->id >> 8);
        frame[3] = (uint8_t)msg->id;
    }
    else
    {
        frame[0] = (uint8_t)(msg->id >> 3);
        frame[1] = (uint8_t)((msg->id & 0x07u) << 5);
        frame[2] = 0;
        frame[3] = 0;
    }
    frame[4] = dlc;
    for (i = 0; i < dlc; i++)
    {
        frame[5u + i] = msg->data[i];
    }
    MCP25625_WriteRegisters(MCP25625_TXB0SIDH, frame, (uint8_t)(5u + dlc));
    MCP25625_RequestToSend(MCP25625_INSTR_RTS_TXB0);
    return true;
}

bool MCP25625_Receive(mcp25625_msg_t *msg)
{
    uint8_t frame[13];
    uint8_t status = MCP25625_ReadStatus();
    uint8_t flag;
    uint8_t i;

    if (status & 0x01u)
    {
        flag = 0x01u;
        MCP25625_ReadRegisters(MCP25625_RXB0SIDH, frame, 13);
    }
    else if (status & 0x02u)
    {
        flag = 0x02u;
        MCP25625_ReadRegisters(MCP25625_RXB1SIDH, frame, 13);
    }
    else
    {
        return false;
    }

    msg->extended = (frame[1] & 0x08u) != 0u;
    if (msg->extended)
    {
        msg->id = ((uint32_t)frame[0] << 21) | ((uint32_t)(frame[1] & 0xE0u) << 13)
                | ((uint32_t)(frame[1] & 0x03u) << 16) | ((uint32_t)frame[2] << 8) | frame[3];
    }
    else
    {
        msg->id = ((uint32_t)frame[0] << 3) | (frame[1] >> 5);
    }
    msg->dlc = (uint8_t)((frame[4] & 0x0Fu) > 8u ? 8u : (frame[4] & 0x0Fu));
    for (i = 0; i < msg->dlc; i++)
    {
        msg->data[i] = frame[5u + i];
    }
    MCP25625_BitModify(MCP25625_CANINTF, flag, 0x00u);
    return true;
}
