/* nRF C click - nRFC_example.h */
#ifndef NRFC_EXAMPLE_H
#define NRFC_EXAMPLE_H

#include <stdint.h>
#include "nRFCDrivers/nRFC.h"

extern uint8_t nrfc_buffer[NRFC_PAYLOAD_SIZE];   /* last payload sent or received */
extern volatile uint16_t nrfc_count;              /* payloads sent or received */
extern volatile uint8_t  nrfc_pipe;               /* pipe of the last payload received */

/* call from the main loop */
void nRFC_Example(void);

#endif /* NRFC_EXAMPLE_H */
