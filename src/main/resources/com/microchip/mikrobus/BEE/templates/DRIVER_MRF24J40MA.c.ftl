/* BEE click: MRF24J40MA low-level driver - DRIVER_MRF24J40MA.c */
#include "DRIVER_MRF24J40MA.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

static void MRF24J40_Wait(uint16_t loops)
{
    volatile uint16_t i;
    for (i = 0; i < loops; i++)
    {
    }
}

/* SPI configuration "${spi_configuration}" */
static void MRF24J40_Select(bool on)
{
<#if spiSSPinSettings??>
    if (on)
    {
        ${spiSSPinSettings.setOutputLevelLow}
    }
    else
    {
        ${spiSSPinSettings.setOutputLevelHigh}
    }
<#else>
    (void)on; /* select a chip select pin for BEE click */
</#if>
}

static void MRF24J40_Transfer(uint8_t *frame, uint8_t len)
{
    ${SPIFunctions.initHardware}();
    MRF24J40_Select(true);
    ${SPIFunctions.exchangeBlock}(frame, len);
    MRF24J40_Select(false);
    ${SPIFunctions.spiClose}();
}

void MRF24J40_HardReset(void)
{
<#if resetPinSettings??>
    ${resetPinSettings.setOutput}
    ${resetPinSettings.setOutputLevelLow}
    MRF24J40_Wait(5000);   /* > 2 ms */
    ${resetPinSettings.setOutputLevelHigh}
<#else>
    MRF24J40_WriteShort(MRF_SOFTRST, 0x07);   /* no RESET pin: software reset */
</#if>
    MRF24J40_Wait(5000);
}

void MRF24J40_Wake(void)
{
    ${wakePinSettings.setOutput}
    ${wakePinSettings.setOutputLevelHigh}
}

bool MRF24J40_IrqPending(void)
{
<#if intPinSettings??>
    return !(${intPinSettings.getInputValue});   /* INT is active low */
<#else>
    return true;   /* no INT pin: the caller polls INTSTAT */
</#if>
}

void MRF24J40_WriteShort(uint8_t address, uint8_t value)
{
    uint8_t frame[2] = { (uint8_t)(((address << 1) & 0x7E) | 0x01), value };
    MRF24J40_Transfer(frame, 2);
}

uint8_t MRF24J40_ReadShort(uint8_t address)
{
    uint8_t frame[2] = { (uint8_t)((address << 1) & 0x7E), 0x00 };
    MRF24J40_Transfer(frame, 2);
    return frame[1];
}

void MRF24J40_WriteLong(uint16_t address, uint8_t value)
{
    uint8_t frame[3] = { (uint8_t)(0x80 | (address >> 3)), (uint8_t)(((address << 5) & 0xE0) | 0x10), value };
    MRF24J40_Transfer(frame, 3);
}

uint8_t MRF24J40_ReadLong(uint16_t address)
{
    uint8_t frame[3] = { (uint8_t)(0x80 | (address >> 3)), (uint8_t)((address << 5) & 0xE0), 0x00 };
    MRF24J40_Transfer(frame, 3);
    return frame[2];
}

void MRF24J40_Init(uint8_t channel)
{
    MRF24J40_WriteShort(MRF_SOFTRST, 0x07);
    MRF24J40_WriteShort(MRF_PACON2, 0x98);
    MRF24J40_WriteShort(MRF_TXSTBL, 0x95);
    MRF24J40_WriteLong(MRF_RFCON1, 0x01);
    MRF24J40_WriteLong(MRF_RFCON2, 0x80);   /* PLL on */
    MRF24J40_WriteLong(MRF_RFCON6, 0x90);
    MRF24J40_WriteLong(MRF_RFCON7, 0x80);
    MRF24J40_WriteLong(MRF_RFCON8, 0x10);
    MRF24J40_WriteLong(MRF_SLPCON1, 0x21);
    MRF24J40_WriteShort(MRF_BBREG2, 0x80);  /* CCA mode 1 */
    MRF24J40_WriteShort(MRF_CCAEDTH, 0x60);
    MRF24J40_WriteShort(MRF_BBREG6, 0x40);
    MRF24J40_WriteShort(MRF_INTCON, 0xF6);  /* RX and TX-normal interrupts */
    MRF24J40_WriteLong(MRF_RFCON0, (uint8_t)(((channel - 11U) << 4) | 0x03));
    MRF24J40_WriteShort(MRF_RFCTL, 0x04);   /* reset RF state machine */
    MRF24J40_WriteShort(MRF_RFCTL, 0x00);
    MRF24J40_Wait(500);                     /* > 192 us */
}
