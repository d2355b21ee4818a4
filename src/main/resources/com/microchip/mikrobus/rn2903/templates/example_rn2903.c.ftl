/* LoRa 2 click - EXAMPLE_LoRa2.c
 * Basic communication with the RN2903: reset, read the version and the
 * hardware EUI, then send "Hello" as a raw LoRa packet on 915.0 MHz. */
#include <string.h>
#include "EXAMPLE_LoRa2.h"

char lora2_version[LORA2_LINE_MAX];
char lora2_hweui[LORA2_LINE_MAX];
volatile bool lora2_tx_ok;

void LoRa2_Example(void)
{
    static bool ready = false;
    char reply[LORA2_LINE_MAX];
    volatile uint32_t pause;

    if (!ready)
    {
        LoRa2_Initialize();
        (void)LoRa2_ReadLine(lora2_version, sizeof(lora2_version), LORA2_TIMEOUT);
        (void)LoRa2_Command("sys get hweui", lora2_hweui, sizeof(lora2_hweui));
        (void)LoRa2_Command("mac pause", reply, sizeof(reply));   /* free the radio from LoRaWAN */
        (void)LoRa2_Command("radio set freq 915000000", reply, sizeof(reply));
        (void)LoRa2_Command("radio set pwr 20", reply, sizeof(reply));
        ready = true;
    }

    /* "ok" when accepted, then "radio_tx_ok" once the packet is out */
    lora2_tx_ok = LoRa2_Command("radio tx 48656C6C6F", reply, sizeof(reply))
                 && (strcmp(reply, "ok") == 0)
                 && (LoRa2_ReadLine(reply, sizeof(reply), LORA2_TIMEOUT * 4UL) > 0U)
                 && (strcmp(reply, "radio_tx_ok") == 0);

    for (pause = 0U; pause < 500000UL; pause++) { }
}
