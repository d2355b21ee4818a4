/* nRF C click - nRFC.c (SPI configuration "${spi_configuration}", mode 0) */
<#function hx v d><#if v?has_content><#if v?lower_case?starts_with("0x")><#return v></#if><#return "0x" + v></#if><#return d></#function>
<#assign rx = (nRFC_ModeKey!"Transmit") == "Receive">
<#assign ceLat = nRFC_PowerUp_LAT?keep_before(" ")>
<#assign ceTris = nRFC_PowerUp_TRIS?keep_before(" ")>
<#assign irqPort = nRFC_Interrupt_PORT?keep_before(" ")>
<#assign irqTris = nRFC_Interrupt_TRIS?keep_before(" ")>
<#if isPIC == "true">
#include <xc.h>
<#elseif isAVR == "true">
#include <avr/io.h>
</#if>
#include "nRFC.h"
#include "../${SPIFunctions.spiHeader}"
<#assign hdrs = []><#list [pinManagerHeader, portHeader, pinHeader] as h><#if !hdrs?seq_contains(h)><#assign hdrs += [h]></#if></#list>
<#list hdrs as h>
#include "../${h}"
</#list>

<#if spiSSPinSettings??>
#define NRFC_CSN_LOW()   do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
#define NRFC_CSN_HIGH()  do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
<#else>
#define NRFC_CSN_LOW()   do { } while (0) /* no chip select pin chosen */
#define NRFC_CSN_HIGH()  do { } while (0)
</#if>
<#if ceLat?has_content>
#define NRFC_CE(level)   do { ${ceLat} = (level); } while (0)
<#else>
#define NRFC_CE(level)   do { (void)(level); } while (0) /* no PowerUp (CE) pin chosen */
</#if>
<#if irqPort?has_content>
#define NRFC_IRQ()       (${irqPort} == 0U)   /* IRQ is active low */
<#else>
#define NRFC_IRQ()       ((nRFC_GetStatus() & 0x70U) != 0U) /* no Interrupt pin chosen: poll STATUS */
</#if>

/* byte 1 of each address is sent first (LSByte) */
static const uint8_t nrfc_addr_p0[NRFC_ADDR_WIDTH] = { ${hx(nRFC_addr_p0_1_key!"", "0xE7")}, ${hx(nRFC_addr_p0_2_key!"", "0xE7")}, ${hx(nRFC_addr_p0_3_key!"", "0xE7")}, ${hx(nRFC_addr_p0_4_key!"", "0xE7")}, ${hx(nRFC_addr_p0_5_key!"", "0xE7")} };
<#if rx>
static const uint8_t nrfc_addr_p1[NRFC_ADDR_WIDTH] = { ${hx(nRFC_addr_p1_1_key!"", "0xC2")}, ${hx(nRFC_addr_p1_2_key!"", "0xC2")}, ${hx(nRFC_addr_p1_3_key!"", "0xC2")}, ${hx(nRFC_addr_p1_4_key!"", "0xC2")}, ${hx(nRFC_addr_p1_5_key!"", "0xC2")} };
static const uint8_t nrfc_addr_p2_p5[4] = { ${hx(nRFC_addr_p2_key!"", "0xC3")}, ${hx(nRFC_addr_p3_key!"", "0xC4")}, ${hx(nRFC_addr_p4_key!"", "0xC5")}, ${hx(nRFC_addr_p5_key!"", "0xC6")} };
</#if>

static void nRFC_Wait(uint16_t loops)
{
    volatile uint16_t i;
    for (i = 0U; i < loops; i++) { }
}

static uint8_t nRFC_Transfer(uint8_t cmd, uint8_t *data, uint8_t len, bool read)
{
    uint8_t status = 0U;

    if (!${SPIFunctions.initHardware}())
    {
        return 0U;
    }
    NRFC_CSN_LOW();
    status = ${SPIFunctions.exchangeByte}(cmd);
    if (len > 0U)
    {
        if (read)
        {
            ${SPIFunctions.readBlock}(data, len);
        }
        else
        {
            ${SPIFunctions.writeBlock}(data, len);
        }
    }
    NRFC_CSN_HIGH();
    ${SPIFunctions.spiClose}();
    return status;
}

void nRFC_WriteRegister(uint8_t reg, uint8_t value)
{
    nRFC_Transfer(NRFC_CMD_W_REGISTER | reg, &value, 1U, false);
}

uint8_t nRFC_ReadRegister(uint8_t reg)
{
    uint8_t value = 0U;
    nRFC_Transfer(NRFC_CMD_R_REGISTER | reg, &value, 1U, true);
    return value;
}

uint8_t nRFC_GetStatus(void)
{
    return nRFC_Transfer(NRFC_CMD_NOP, 0, 0U, false);
}

static void nRFC_WriteAddress(uint8_t reg, const uint8_t *addr)
{
    uint8_t buf[NRFC_ADDR_WIDTH];
    uint8_t i;
    for (i = 0U; i < NRFC_ADDR_WIDTH; i++) buf[i] = addr[i];
    nRFC_Transfer(NRFC_CMD_W_REGISTER | reg, buf, NRFC_ADDR_WIDTH, false);
}

void nRFC_Initialize(void)
{
    uint8_t pipe;

<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutput}
</#if>
<#if ceTris?has_content>
    ${ceTris} = 0;     /* CE output */
</#if>
<#if irqTris?has_content>
    ${irqTris} = 1;    /* IRQ input */
</#if>
    NRFC_CSN_HIGH();
    NRFC_CE(0);
    nRFC_Wait(60000U);                                   /* power-on reset */

    nRFC_WriteRegister(NRFC_REG_SETUP_AW, 0x03U);        /* 5-byte addresses */
    nRFC_WriteRegister(NRFC_REG_SETUP_RETR, 0x2FU);      /* 750 us, 15 retries */
    nRFC_WriteRegister(NRFC_REG_RF_CH, 0x02U);           /* 2402 MHz */
    nRFC_WriteRegister(NRFC_REG_RF_SETUP, 0x06U);        /* 1 Mbps, 0 dBm */
    nRFC_WriteRegister(NRFC_REG_EN_AA, 0x3FU);           /* auto-ack on all pipes */
    nRFC_WriteAddress(NRFC_REG_RX_ADDR_P0, nrfc_addr_p0);
<#if rx>
    nRFC_WriteAddress(NRFC_REG_RX_ADDR_P0 + 1U, nrfc_addr_p1);
    for (pipe = 0U; pipe < 4U; pipe++)
    {
        nRFC_WriteRegister(NRFC_REG_RX_ADDR_P0 + 2U + pipe, nrfc_addr_p2_p5[pipe]);
    }
    nRFC_WriteRegister(NRFC_REG_EN_RXADDR, 0x3FU);
<#else>
    nRFC_WriteAddress(NRFC_REG_TX_ADDR, nrfc_addr_p0);  /* P0 receives the ACKs */
    nRFC_WriteRegister(NRFC_REG_EN_RXADDR, 0x01U);
</#if>
    for (pipe = 0U; pipe < 6U; pipe++)
    {
        nRFC_WriteRegister(NRFC_REG_RX_PW_P0 + pipe, NRFC_PAYLOAD_SIZE);
    }
    nRFC_Transfer(NRFC_CMD_FLUSH_TX, 0, 0U, false);
    nRFC_Transfer(NRFC_CMD_FLUSH_RX, 0, 0U, false);
    nRFC_WriteRegister(NRFC_REG_STATUS, 0x70U);          /* clear IRQ flags */
    nRFC_WriteRegister(NRFC_REG_CONFIG, NRFC_CONFIG_VALUE);
    nRFC_Wait(5000U);                                    /* Tpd2stby */
<#if rx>
    NRFC_CE(1);                                          /* start listening */
</#if>
}

bool nRFC_Send(const uint8_t *payload)
{
    uint8_t buf[NRFC_PAYLOAD_SIZE];
    uint8_t i, status;
    uint16_t timeout = 0xFFFFU;

    for (i = 0U; i < NRFC_PAYLOAD_SIZE; i++) buf[i] = payload[i];
    NRFC_CE(0);
    nRFC_Transfer(NRFC_CMD_W_TX_PAYLOAD, buf, NRFC_PAYLOAD_SIZE, false);
    NRFC_CE(1);
    nRFC_Wait(50U);                                      /* CE pulse > 10 us */
    NRFC_CE(0);
    while (!NRFC_IRQ() && (--timeout != 0U)) { }
    status = nRFC_GetStatus();
    nRFC_WriteRegister(NRFC_REG_STATUS, NRFC_STATUS_TX_DS | NRFC_STATUS_MAX_RT);
    if ((status & NRFC_STATUS_MAX_RT) != 0U)
    {
        nRFC_Transfer(NRFC_CMD_FLUSH_TX, 0, 0U, false);
    }
<#if rx>
    NRFC_CE(1);                                          /* back to listening */
</#if>
    return (status & NRFC_STATUS_TX_DS) != 0U;
}

bool nRFC_DataReady(void)
{
    return NRFC_IRQ() && ((nRFC_GetStatus() & NRFC_STATUS_RX_DR) != 0U);
}

uint8_t nRFC_Receive(uint8_t *payload)
{
    uint8_t pipe = (uint8_t)((nRFC_GetStatus() >> 1) & 0x07U);

    nRFC_Transfer(NRFC_CMD_R_RX_PAYLOAD, payload, NRFC_PAYLOAD_SIZE, true);
    nRFC_WriteRegister(NRFC_REG_STATUS, NRFC_STATUS_RX_DR);
    return pipe;
}
