/* ATA6563 click example: echo CAN frames through the on-chip ECAN - ATA6563_example.c */
#include "ATA6563_example.h"
<#if isPIC == "true">
#include "ecan.h"   /* CAN module chosen for ATA6563 in MCC */

bool ATA6563_Example(void)
{
    uCAN_MSG rxMsg;
    uCAN_MSG txMsg;
    uint8_t i;

    if (CAN_isBusOff() || CAN_messagesInBuffer() == 0)
    {
        return false;
    }
    if (!CAN_receive(&rxMsg))
    {
        return false;
    }

    txMsg.frame.idType = dSTANDARD_CAN_MSG_ID_2_0B;
    txMsg.frame.id = ATA6563_EXAMPLE_TX_ID;
    txMsg.frame.dlc = rxMsg.frame.dlc;
    for (i = 0; i < 8; i++)
    {
        ((uint8_t *)&txMsg.frame.data0)[i] = ((uint8_t *)&rxMsg.frame.data0)[i];
    }
    return CAN_transmit(&txMsg) != 0;
}
<#else>
#error "ATA6563 click example needs an 8-bit PIC device with an on-chip ECAN module"
</#if>
