/* RFid click - EXAMPLE_RFID.c
 * Basic communication and setup of the CR95HF: ECHO, IDN, select
 * ISO14443-A, then look for a tag with REQA. */
#include "EXAMPLE_RFID.h"
#include "RFID_driver.h"
#include "${DELAYFunctions.delayHeader}"

volatile bool rfid_ready;
char          rfid_idn[16];
volatile bool rfid_tag_present;
uint8_t       rfid_atqa[2];

void RFID_Example(void)
{
    rfid_response_t rsp;
    uint8_t i;

    if (!rfid_ready)
    {
        if (RFID_Echo() && RFID_Identify(&rsp))
        {
            for (i = 0U; i < sizeof(rfid_idn) - 1U && i < rsp.length; i++)
            {
                rfid_idn[i] = (char)rsp.data[i];
            }
            rfid_idn[i] = '\0';
            rfid_ready = RFID_SelectProtocol(CR95HF_PROTOCOL_ISO14443A);
        }
        ${DELAYFunctions.delayMs}(100);
        return;
    }
    rfid_tag_present = RFID_RequestA(rfid_atqa);
    ${DELAYFunctions.delayMs}(200);
}
