/* RFid click - RFID_driver.h
 * CR95HF 13.56 MHz contactless transceiver, SPI interface only. */
#ifndef RFID_DRIVER_H
#define RFID_DRIVER_H

#include <stdbool.h>
#include <stdint.h>

/* SPI control bytes */
#define CR95HF_CTRL_SEND           0x00U
#define CR95HF_CTRL_RESET          0x01U
#define CR95HF_CTRL_READ           0x02U

/* commands */
#define CR95HF_CMD_IDN             0x01U
#define CR95HF_CMD_PROTOCOL        0x02U
#define CR95HF_CMD_SENDRECV        0x04U
#define CR95HF_CMD_ECHO            0x55U

#define CR95HF_PROTOCOL_OFF        0x00U
#define CR95HF_PROTOCOL_ISO14443A  0x02U

#define CR95HF_RESULT_OK           0x00U
#define CR95HF_RESULT_FRAME_OK     0x80U   /* SendRecv: frame received */

#define RFID_MAX_DATA              32U

typedef struct
{
    uint8_t code;
    uint8_t length;
    uint8_t data[RFID_MAX_DATA];
} rfid_response_t;

void RFID_SpiStartUpSequence(void);
bool RFID_Command(uint8_t cmd, const uint8_t *data, uint8_t len, rfid_response_t *rsp);
bool RFID_Echo(void);
bool RFID_Identify(rfid_response_t *rsp);
bool RFID_SelectProtocol(uint8_t protocol);
bool RFID_RequestA(uint8_t atqa[2]);

#endif /* RFID_DRIVER_H */
