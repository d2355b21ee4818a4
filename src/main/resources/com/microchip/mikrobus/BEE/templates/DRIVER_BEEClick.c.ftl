/* BEE click driver - DRIVER_BEEClick.c */
#include "DRIVER_BEEClick.h"
#include "DRIVER_MRF24J40MA.h"

#define BEE_HEADER_LEN   9U   /* FCF(2) SEQ(1) PAN(2) DEST(2) SRC(2) */

static uint8_t beeSequence;

void BEE_Init(void)
{
    MRF24J40_Wake();
    MRF24J40_HardReset();
    MRF24J40_Init(BEE_CHANNEL);
    MRF24J40_WriteShort(MRF_PANIDL, (uint8_t)(BEE_PAN_ID & 0xFF));
    MRF24J40_WriteShort(MRF_PANIDH, (uint8_t)(BEE_PAN_ID >> 8));
    MRF24J40_WriteShort(MRF_SADRL, (uint8_t)(BEE_SOURCE_ADDRESS & 0xFF));
    MRF24J40_WriteShort(MRF_SADRH, (uint8_t)(BEE_SOURCE_ADDRESS >> 8));
    MRF24J40_ReadShort(MRF_INTSTAT);   /* clear pending flags */
}

bool BEE_Send(uint16_t destination, const uint8_t *data, uint8_t len)
{
    const uint8_t header[BEE_HEADER_LEN] =
    {
        0x41, 0x88, beeSequence++,                                /* data frame, PAN ID compression */
        (uint8_t)(BEE_PAN_ID & 0xFF), (uint8_t)(BEE_PAN_ID >> 8),
        (uint8_t)(destination & 0xFF), (uint8_t)(destination >> 8),
        (uint8_t)(BEE_SOURCE_ADDRESS & 0xFF), (uint8_t)(BEE_SOURCE_ADDRESS >> 8)
    };
    uint16_t address = MRF_TX_FIFO;
    uint8_t i;

    if (len > BEE_MAX_PAYLOAD)
    {
        return false;
    }
    MRF24J40_WriteLong(address++, BEE_HEADER_LEN);
    MRF24J40_WriteLong(address++, (uint8_t)(BEE_HEADER_LEN + len));
    for (i = 0; i < BEE_HEADER_LEN; i++)
    {
        MRF24J40_WriteLong(address++, header[i]);
    }
    for (i = 0; i < len; i++)
    {
        MRF24J40_WriteLong(address++, data[i]);
    }
    MRF24J40_WriteShort(MRF_TXNCON, 0x01);   /* transmit */
    return true;
}

bool BEE_DataAvailable(void)
{
    return MRF24J40_IrqPending()
        && (MRF24J40_ReadShort(MRF_INTSTAT) & MRF_INTSTAT_RXIF) != 0;
}

uint8_t BEE_Receive(uint8_t *data, uint8_t maxLen)
{
    uint8_t frameLen;
    uint8_t len;
    uint8_t i;

    MRF24J40_WriteShort(MRF_BBREG1, 0x04);   /* hold off RX while reading */
    frameLen = MRF24J40_ReadLong(MRF_RX_FIFO);
    len = (frameLen > BEE_HEADER_LEN + 2U) ? (uint8_t)(frameLen - BEE_HEADER_LEN - 2U) : 0U;   /* minus FCS */
    if (len > maxLen)
    {
        len = maxLen;
    }
    for (i = 0; i < len; i++)
    {
        data[i] = MRF24J40_ReadLong((uint16_t)(MRF_RX_FIFO + 1U + BEE_HEADER_LEN + i));
    }
    MRF24J40_WriteShort(MRF_BBREG1, 0x00);
    return len;
}
