/*
 * CAN SPI click driver - canspi.h
 * CAN bus node built from an MCP2515 CAN controller and an MCP2551 transceiver.
 */
#ifndef CANSPI_H
#define CANSPI_H

#include <stdbool.h>
#include <stdint.h>

typedef struct {
    uint32_t id;        /* 11-bit standard or 29-bit extended identifier */
    bool     extended;  /* true for a 29-bit identifier */
    uint8_t  dlc;       /* number of data bytes, 0..8 */
    uint8_t  data[8];
} canspi_msg_t;

bool    CANSPI_Initialize(void);
bool    CANSPI_Transmit(const canspi_msg_t *msg);
bool    CANSPI_Receive(canspi_msg_t *msg);
uint8_t CANSPI_MessagesInBuffer(void);

#endif /* CANSPI_H */
