/* BEE click: MRF24J40MA IEEE 802.15.4 transceiver low-level driver - DRIVER_MRF24J40MA.h */
#ifndef DRIVER_MRF24J40MA_H
#define DRIVER_MRF24J40MA_H

#include <stdbool.h>
#include <stdint.h>

/* short address registers */
#define MRF_RXMCR      0x00
#define MRF_PANIDL     0x01
#define MRF_PANIDH     0x02
#define MRF_SADRL      0x03
#define MRF_SADRH      0x04
#define MRF_PACON2     0x18
#define MRF_TXNCON     0x1B
#define MRF_SOFTRST    0x2A
#define MRF_TXSTBL     0x2E
#define MRF_INTSTAT    0x31
#define MRF_INTCON     0x32
#define MRF_RFCTL      0x36
#define MRF_BBREG1     0x39
#define MRF_BBREG2     0x3A
#define MRF_BBREG6     0x3E
#define MRF_CCAEDTH    0x3F
/* long address registers and FIFOs */
#define MRF_RFCON0     0x200
#define MRF_RFCON1     0x201
#define MRF_RFCON2     0x202
#define MRF_RFCON6     0x206
#define MRF_RFCON7     0x207
#define MRF_RFCON8     0x208
#define MRF_SLPCON1    0x220
#define MRF_TX_FIFO    0x000
#define MRF_RX_FIFO    0x300

#define MRF_INTSTAT_RXIF   0x08
#define MRF_INTSTAT_TXNIF  0x01

void MRF24J40_HardReset(void);
void MRF24J40_Wake(void);
bool MRF24J40_IrqPending(void);
void MRF24J40_WriteShort(uint8_t address, uint8_t value);
uint8_t MRF24J40_ReadShort(uint8_t address);
void MRF24J40_WriteLong(uint16_t address, uint8_t value);
uint8_t MRF24J40_ReadLong(uint16_t address);
void MRF24J40_Init(uint8_t channel);

#endif /* DRIVER_MRF24J40MA_H */
