/* nRF C click - nRFC.h
 * nRF24L01+ 2.4 GHz transceiver over SPI, CE on the PowerUp pin, IRQ on the Interrupt pin. */
#ifndef NRFC_H
#define NRFC_H

#include <stdbool.h>
#include <stdint.h>

#define NRFC_PAYLOAD_SIZE      8U      /* static payload length */
#define NRFC_ADDR_WIDTH        5U

/* SPI commands */
#define NRFC_CMD_R_REGISTER    0x00U
#define NRFC_CMD_W_REGISTER    0x20U
#define NRFC_CMD_R_RX_PAYLOAD  0x61U
#define NRFC_CMD_W_TX_PAYLOAD  0xA0U
#define NRFC_CMD_FLUSH_TX      0xE1U
#define NRFC_CMD_FLUSH_RX      0xE2U
#define NRFC_CMD_NOP           0xFFU

/* registers */
#define NRFC_REG_CONFIG        0x00U
#define NRFC_REG_EN_AA         0x01U
#define NRFC_REG_EN_RXADDR     0x02U
#define NRFC_REG_SETUP_AW      0x03U
#define NRFC_REG_SETUP_RETR    0x04U
#define NRFC_REG_RF_CH         0x05U
#define NRFC_REG_RF_SETUP      0x06U
#define NRFC_REG_STATUS        0x07U
#define NRFC_REG_RX_ADDR_P0    0x0AU   /* P1 = 0x0B, P2..P5 = 0x0C..0x0F */
#define NRFC_REG_TX_ADDR       0x10U
#define NRFC_REG_RX_PW_P0      0x11U   /* P1..P5 = 0x12..0x16 */

#define NRFC_STATUS_RX_DR      0x40U
#define NRFC_STATUS_TX_DS      0x20U
#define NRFC_STATUS_MAX_RT     0x10U

/* CONFIG: CRC on (2 bytes), powered up, PRIM_RX from the chosen mode */
<#if (nRFC_ModeKey!"Transmit") == "Receive">
#define NRFC_PRIM_RX           0x01U   /* mode: Receive */
<#else>
#define NRFC_PRIM_RX           0x00U   /* mode: Transmit */
</#if>
#define NRFC_CONFIG_VALUE      (0x0EU | NRFC_PRIM_RX)

void    nRFC_Initialize(void);
void    nRFC_WriteRegister(uint8_t reg, uint8_t value);
uint8_t nRFC_ReadRegister(uint8_t reg);
uint8_t nRFC_GetStatus(void);
bool    nRFC_Send(const uint8_t *payload);            /* NRFC_PAYLOAD_SIZE bytes */
bool    nRFC_DataReady(void);
uint8_t nRFC_Receive(uint8_t *payload);               /* returns the pipe number */

#endif /* NRFC_H */
