/*
 * Secure 4 click (ATECC608A): SECURE4_app.c
 */
<#assign U = UARTFunctions.functionName>
<#if isPIC == "true">
#include <xc.h>
<#elseif isAVR == "true">
#include <avr/io.h>
</#if>
#include "${pinManagerHeader}"
<#if portHeader != pinManagerHeader>
#include "${portHeader}"
</#if>
<#if pinHeader != pinManagerHeader && pinHeader != portHeader>
#include "${pinHeader}"
</#if>
#include "${UARTFunctions.uartheader}"
#include "SECURE4_app.h"

#define SWI_BIT_ONE   0x7F
#define SWI_BIT_ZERO  0x7D

ATCAIfaceCfg SECURE4_cfg = {
    .iface_type = ATCA_SWI_IFACE,
    .devtype = ATECC608A,
    .atcaswi.bus = 0,           /* ${U} */
    .wake_delay = 1500,
    .rx_retries = 10,
    .cfg_data = NULL
};

void SECURE4_SwiSendByte(uint8_t data)
{
    uint8_t bit;

    for (bit = 0; bit < 8; bit++) {
        while (!${U}_is_tx_ready()) { }
        ${U}_Write((data & (1u << bit)) ? SWI_BIT_ONE : SWI_BIT_ZERO);
    }
}

bool SECURE4_SwiReceiveByte(uint8_t *data)
{
    uint8_t bit;

    *data = 0;
    for (bit = 0; bit < 8; bit++) {
        uint16_t timeout = 0xFFFF;
        while (!${U}_is_rx_ready()) {
            if (--timeout == 0) {
                return false;
            }
        }
        if ((${U}_Read() ^ SWI_BIT_ONE) < 2) {     /* 0x7F or 0x7E read back as a 1 */
            *data |= (uint8_t)(1u << bit);
        }
    }
    return true;
}

ATCA_STATUS SECURE4_Initialize(void)
{
    return atcab_init(&SECURE4_cfg);
}

ATCA_STATUS SECURE4_ReadSerialNumber(uint8_t serial[ATCA_SERIAL_NUM_SIZE])
{
    return atcab_read_serial_number(serial);
}

ATCA_STATUS SECURE4_Random(uint8_t random[32])
{
    return atcab_random(random);
}

bool SECURE4_IsConfigLocked(void)
{
    bool locked = false;

    if (atcab_is_locked(LOCK_ZONE_CONFIG, &locked) != ATCA_SUCCESS) {
        return false;
    }
    return locked;
}

void SECURE4_Release(void)
{
    (void)atcab_release();
}
