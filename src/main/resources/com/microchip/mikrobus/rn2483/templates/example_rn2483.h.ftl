/* LoRa click - EXAMPLE_LoRa.h */
#ifndef EXAMPLE_LORA_H
#define EXAMPLE_LORA_H

#include <stdbool.h>
#include "LoRa_driver.h"

extern char lora_version[LORA_LINE_MAX];   /* banner after reset */
extern char lora_hweui[LORA_LINE_MAX];     /* "sys get hweui" */
extern volatile bool lora_tx_ok;           /* last radio transmission acknowledged */

/* call from the main loop: sets the modem up once, then transmits a packet */
void LoRa_Example(void);

#endif /* EXAMPLE_LORA_H */
