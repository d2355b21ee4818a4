<#assign isMaster = linHeader?contains("master")>
/*
 * MCP2003B click (MCP2003B LIN transceiver)
 * File: MCP2003B_example.c - uses the click as a LIN ${isMaster?then("master", "slave")} node.
 * The transceiver sits between the EUSART of the LIN module and the LIN bus; the
 * LIN module (its own initializer sets up the schedule/command table) does the frames.
 */
#include "MCP2003B_example.h"
#include "${linHeader}"

<#if isMaster>
#define MCP2003B_EXAMPLE_CMD      0u      /* first command of the master schedule table */
#define MCP2003B_EXAMPLE_PERIOD   20000u  /* main loop calls between two frames */

void MCP2003B_Example(void)
{
    static uint16_t calls = 0;

    if (++calls >= MCP2003B_EXAMPLE_PERIOD)
    {
        calls = 0;
        LIN_queuePacket(MCP2003B_EXAMPLE_CMD);   /* header (+ data) on the bus */
    }
    LIN_handler();                               /* runs the master state machine */
}
<#else>
void MCP2003B_Example(void)
{
    /* answers the master: receives headers, sends or takes the data of the
       commands in the slave command table */
    LIN_handler();
}
</#if>
