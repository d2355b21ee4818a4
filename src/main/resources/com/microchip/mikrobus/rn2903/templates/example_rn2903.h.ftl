/* LoRa 2 click - EXAMPLE_LoRa2.h */
#ifndef EXAMPLE_LORA2_H
#define EXAMPLE_LORA2_H

#include <stdbool.h>
#include "LoRa2_driver.h"

extern char lora2_version[LORA2_LINE_MAX];   /* banner after reset */
extern char lora2_hweui[LORA2_LINE_MAX];     /* "sys get hweui" */
extern volatile bool lora2_tx_ok;           /* last radio transmission acknowledged */

/* call from the main loop: sets the modem up once, then transmits a packet */
void LoRa2_Example(void);

#endif /* EXAMPLE_LORA2_H */
