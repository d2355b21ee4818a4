/* LoRa click - EXAMPLE_LoRa.c
 * Basic communication with the RN2483: reset, read the version and the
 * hardware EUI, then send "Hello" as a raw LoRa packet on 868.1 MHz. */
#include <string.h>
#include "EXAMPLE_LoRa.h"

char lora_version[LORA_LINE_MAX];
char lora_hweui[LORA_LINE_MAX];
volatile bool lora_tx_ok;

void LoRa_Example(void)
{
    static bool ready = false;
    char reply[LORA_LINE_MAX];
    volatile uint32_t pause;

    if (!ready)
    {
        LoRa_Initialize();
        (void)LoRa_ReadLine(lora_version, sizeof(lora_version), LORA_TIMEOUT);
        (void)LoRa_Command("sys get hweui", lora_hweui, sizeof(lora_hweui));
        (void)LoRa_Command("mac pause", reply, sizeof(reply));   /* free the radio from LoRaWAN */
        (void)LoRa_Command("radio set freq 868100000", reply, sizeof(reply));
        (void)LoRa_Command("radio set pwr 14", reply, sizeof(reply));
        ready = true;
    }

    /* "ok" when accepted, then "radio_tx_ok" once the packet is out */
    lora_tx_ok = LoRa_Command("radio tx 48656C6C6F", reply, sizeof(reply))
                 && (strcmp(reply, "ok") == 0)
                 && (LoRa_ReadLine(reply, sizeof(reply), LORA_TIMEOUT * 4UL) > 0U)
                 && (strcmp(reply, "radio_tx_ok") == 0);

    for (pause = 0U; pause < 500000UL; pause++) { }
}
