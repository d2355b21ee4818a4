/* nRF C click - nRFC_example.c
<#if (nRFC_ModeKey!"Transmit") == "Receive">
 * Basic receiving: listens on pipes 0..5 and keeps the last payload. */
<#else>
 * Basic transmission: sends a numbered payload to the pipe 0 address. */
</#if>
#include <stdbool.h>
#include "nRFC_example.h"

uint8_t nrfc_buffer[NRFC_PAYLOAD_SIZE];
volatile uint16_t nrfc_count;
volatile uint8_t nrfc_pipe;

void nRFC_Example(void)
{
    static bool ready = false;
<#if (nRFC_ModeKey!"Transmit") != "Receive">
    static const uint8_t text[6] = { 'n', 'R', 'F', ' ', 'C', ' ' };
    uint8_t i;
    volatile uint16_t pause;
</#if>

    if (!ready)
    {
        nRFC_Initialize();
        ready = true;
    }
<#if (nRFC_ModeKey!"Transmit") == "Receive">
    if (nRFC_DataReady())
    {
        nrfc_pipe = nRFC_Receive(nrfc_buffer);
        nrfc_count++;
    }
<#else>
    for (i = 0U; i < 6U; i++) nrfc_buffer[i] = text[i];
    nrfc_buffer[6] = (uint8_t)(nrfc_count >> 8);
    nrfc_buffer[7] = (uint8_t)nrfc_count;
    if (nRFC_Send(nrfc_buffer))
    {
        nrfc_count++;
    }
    for (pause = 0U; pause < 50000U; pause++) { }
</#if>
}
