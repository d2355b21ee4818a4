/*
 * MCP25625 click
 * File: MCP25625_app.h - CAN API: bit timing, masks and filters set in MCC
 */
#ifndef MCP25625_APP_H
#define MCP25625_APP_H

#include <stdbool.h>
#include <stdint.h>

/* Bit timing registers computed by MCC */
#define MCP25625_CNF1_VALUE  ${cnf1}
#define MCP25625_CNF2_VALUE  ${cnf2}
#define MCP25625_CNF3_VALUE  ${cnf3}

/* Standard ID accepted by filter 0 */
#define MCP25625_FILTER0_SID ((uint16_t)(((uint16_t)${rxf0sidh} << 3) | ((uint16_t)${rxf0sidl} >> 5)))

typedef struct
{
    uint32_t id;
    bool extended;
    uint8_t dlc;
    uint8_t data[8];
} mcp25625_msg_t;

void MCP25625_Initialize(void);
bool MCP25625_SetMode(uint8_t mode);
bool MCP25625_Transmit(const mcp25625_msg_t *msg);
bool MCP25625_Receive(mcp25625_msg_t *msg);

#endif /* MCP25625_APP_H */
