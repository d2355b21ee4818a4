/*
 * CAN SPI click driver - canspi.c
 */
#include <stdbool.h>
#include <stdint.h>
#include "canspi.h"
#include "MCP2515.h"

${canBaudRate}
#define CANSPI_CNF1  ${cnf1}
#define CANSPI_CNF2  ${cnf2}
#define CANSPI_CNF3  ${cnf3}

${canAddressTable}
static const uint8_t canspiFilterAddress[6] = {
    MCP2515_RXF0SIDH, MCP2515_RXF1SIDH, MCP2515_RXF2SIDH,
    MCP2515_RXF3SIDH, MCP2515_RXF4SIDH, MCP2515_RXF5SIDH
};
/* SIDH, SIDL, EID8, EID0 of each acceptance filter */
static const uint8_t canspiFilter[6][4] = {
<#list 0..5 as n>
    { ${.vars["rxf${n}sidh"]}, ${.vars["rxf${n}sidl"]}, ${.vars["rxf${n}eidh"]}, ${.vars["rxf${n}eidl"]} }<#sep>,</#sep>
</#list>
};
static const uint8_t canspiMask0[4] = { ${rxm0sidh}, ${rxm0sidl}, ${rxm0eidh}, ${rxm0eidl} };
static const uint8_t canspiMask1[4] = { ${rxm1sidh}, ${rxm1sidl}, ${rxm1eidh}, ${rxm1eidl} };

static bool CANSPI_SetMode(uint8_t mode)
{
    uint16_t retries = 1000;

    MCP2515_BitModify(MCP2515_CANCTRL, MCP2515_MODE_MASK, mode);
    while (retries--) {
        if ((MCP2515_ReadRegister(MCP2515_CANSTAT) & MCP2515_MODE_MASK) == mode) {
            return true;
        }
    }
    return false;
}

bool CANSPI_Initialize(void)
{
    uint8_t i;

    MCP2515_Reset();
    if (!CANSPI_SetMode(MCP2515_MODE_CONFIG)) {
        return false;
    }
    for (i = 0; i < 6; i++) {
        MCP2515_WriteRegisters(canspiFilterAddress[i], canspiFilter[i], 4);
    }
    MCP2515_WriteRegisters(MCP2515_RXM0SIDH, canspiMask0, 4);
    MCP2515_WriteRegisters(MCP2515_RXM1SIDH, canspiMask1, 4);
    MCP2515_WriteRegister(MCP2515_CNF1, CANSPI_CNF1);
    MCP2515_WriteRegister(MCP2515_CNF2, CANSPI_CNF2);
    MCP2515_WriteRegister(MCP2515_CNF3, CANSPI_CNF3);
    MCP2515_WriteRegister(MCP2515_RXB0CTRL, 0x04); /* filters on, roll over into RXB1 */
    MCP2515_WriteRegister(MCP2515_RXB1CTRL, 0x00);
    MCP2515_WriteRegister(MCP2515_CANINTE, 0x00);
    return CANSPI_SetMode(MCP2515_MODE_NORMAL);
}

bool CANSPI_Transmit(const canspi_msg_t *msg)
{
    uint8_t frame[13];
    uint8_t i, dlc = (msg->dlc > 8) ? 8 : msg->dlc;

    if (MCP2515_ReadStatus() & MCP2515_STAT_TX0REQ) {
        return false; /* TXB0 still busy */
    }
    if (msg->extended) {
        frame[0] = (uint8_t)(msg->id >> 21);
        frame[1] = (uint8_t)(((msg->id >> 13) & 0xE0) | 0x08 | ((msg->id >> 16) & 0x03));
        frame[2] = (uint8_t)(msg->id >> 8);
        frame[3] = (uint8_t)msg->id;
    } else {
        frame[0] = (uint8_t)(msg->id >> 3);
        frame[1] = (uint8_t)((msg->id & 0x07) << 5);
        frame[2] = 0;
        frame[3] = 0;
    }
    frame[4] = dlc;
    for (i = 0; i < dlc; i++) {
        frame[5 + i] = msg->data[i];
    }
    MCP2515_LoadTx0(frame, (uint8_t)(5 + dlc));
    MCP2515_RequestToSendTx0();
    return true;
}

bool CANSPI_Receive(canspi_msg_t *msg)
{
    uint8_t frame[13];
    uint8_t i, status = MCP2515_ReadStatus();

    if (status & MCP2515_STAT_RX0IF) {
        MCP2515_ReadRx(MCP2515_READ_RXB0, frame, 13);
    } else if (status & MCP2515_STAT_RX1IF) {
        MCP2515_ReadRx(MCP2515_READ_RXB1, frame, 13);
    } else {
        return false;
    }
    msg->extended = (frame[1] & 0x08) != 0;
    if (msg->extended) {
        msg->id = ((uint32_t)frame[0] << 21) | ((uint32_t)(frame[1] & 0xE0) << 13)
                | ((uint32_t)(frame[1] & 0x03) << 16) | ((uint32_t)frame[2] << 8) | frame[3];
    } else {
        msg->id = ((uint32_t)frame[0] << 3) | (frame[1] >> 5);
    }
    msg->dlc = frame[4] & 0x0F;
    if (msg->dlc > 8) {
        msg->dlc = 8;
    }
    for (i = 0; i < msg->dlc; i++) {
        msg->data[i] = frame[5 + i];
    }
    return true;
}

uint8_t CANSPI_MessagesInBuffer(void)
{
    uint8_t status = MCP2515_ReadStatus();

    return (uint8_t)(((status & MCP2515_STAT_RX0IF) ? 1 : 0) + ((status & MCP2515_STAT_RX1IF) ? 1 : 0));
}
