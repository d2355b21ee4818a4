/* RFid click - EXAMPLE_RFID.h */
#ifndef EXAMPLE_RFID_H
#define EXAMPLE_RFID_H

#include <stdbool.h>
#include <stdint.h>

extern volatile bool rfid_ready;        /* ECHO, IDN and protocol select passed */
extern char          rfid_idn[16];      /* IDN text, e.g. "NFC FS2JAST2" */
extern volatile bool rfid_tag_present;  /* an ISO14443-A tag answered REQA */
extern uint8_t       rfid_atqa[2];

/* call from the main loop (RFID_SpiStartUpSequence runs from the system initializer) */
void RFID_Example(void);

#endif /* EXAMPLE_RFID_H */
