<#function reg s><#return s?trim?keep_before(" ")></#function>
<#macro set s value comment indent="    "><#if reg(s)?has_content>${indent}${reg(s)} = ${value}; /* ${comment} */<#else>${indent}/* ${comment}: pin not selected */</#if>
</#macro>
/*
 * WiFi PLUS click (MCW1001A + MRF24WB0MA) driver - WiFiPlus_driver.c
 * UART configuration: ${uart_configuration}
 */
#include "WiFiPlus_driver.h"
#include "${UARTFunctions.uartheader}"
#include "${pinManagerHeader}"

static void WiFiPlus_Wait(uint32_t loops)
{
    volatile uint32_t i;
    for (i = 0; i < loops; i++) { }
}

void WiFiPlus_Initialize(void)
{
<@set WiFiPlus_HwReset_TRIS "0" "HwReset output"/>
<@set WiFiPlus_CTS_TRIS "0" "CTS output"/>
<@set WiFiPlus_RTS_TRIS "1" "RTS input"/>
<@set WiFiPlus_Gpio0_TRIS "0" "GPIO0 output"/>
<@set WiFiPlus_Gpio1_TRIS "0" "GPIO1 output"/>
<@set WiFiPlus_Gpio2_TRIS "0" "GPIO2 output"/>
    WiFiPlus_SetReceiveReady(true);
    WiFiPlus_HardwareReset();
}

void WiFiPlus_HardwareReset(void)
{
<@set WiFiPlus_HwReset_LAT "0" "hold the MCW1001A in reset"/>
    WiFiPlus_Wait(20000UL);
<@set WiFiPlus_HwReset_LAT "1" "release reset"/>
}

void WiFiPlus_SetGpio(uint8_t gpio, bool level)
{
    switch (gpio) {
    case 0:
<@set WiFiPlus_Gpio0_LAT "level" "GPIO0" "        "/>
        break;
    case 1:
<@set WiFiPlus_Gpio1_LAT "level" "GPIO1" "        "/>
        break;
    default:
<@set WiFiPlus_Gpio2_LAT "level" "GPIO2" "        "/>
        break;
    }
    (void)level;
}

void WiFiPlus_SetReceiveReady(bool ready)
{
<@set WiFiPlus_CTS_LAT "(ready ? 0 : 1)" "CTS active low"/>
    (void)ready;
}

bool WiFiPlus_ModuleRequestsToSend(void)
{
<#if reg(WiFiPlus_RTS_PORT)?has_content>
    return ${reg(WiFiPlus_RTS_PORT)} == 0; /* RTS active low */
<#else>
    return true; /* RTS pin not selected */
</#if>
}

<#assign uart = UARTFunctions.functionName>
static void WiFiPlus_Put(uint8_t c)
{
    while (!${uart}_is_tx_ready()) { }
    ${uart}_Write(c);
}

static bool WiFiPlus_Get(uint8_t *c, uint32_t *timeout)
{
    while (*timeout) {
        (*timeout)--;
        if (${uart}_is_rx_ready()) {
            *c = ${uart}_Read();
            return true;
        }
    }
    return false;
}

void WiFiPlus_SendMessage(uint16_t type, const uint8_t *payload, uint16_t length)
{
    uint16_t i;

    WiFiPlus_Put(0x55);
    WiFiPlus_Put(0xAA);
    WiFiPlus_Put((uint8_t)type);
    WiFiPlus_Put((uint8_t)(type >> 8));
    WiFiPlus_Put((uint8_t)length);
    WiFiPlus_Put((uint8_t)(length >> 8));
    for (i = 0; i < length; i++) {
        WiFiPlus_Put(payload[i]);
    }
    WiFiPlus_Put(0x45);
}

/* Returns the payload length, or -1 on timeout or a broken frame */
int16_t WiFiPlus_ReceiveMessage(uint16_t *type, uint8_t *payload, uint16_t size, uint32_t timeout)
{
    uint8_t header[6];
    uint8_t c = 0, n = 0;
    uint16_t length, i;

    while (n < 2) {                      /* find 0x55 0xAA */
        if (!WiFiPlus_Get(&c, &timeout)) return -1;
        n = (c == 0x55) ? 1 : (n == 1 && c == 0xAA) ? 2 : 0;
    }
    for (n = 2; n < 6; n++) {
        if (!WiFiPlus_Get(&header[n], &timeout)) return -1;
    }
    *type = (uint16_t)(header[2] | ((uint16_t)header[3] << 8));
    length = (uint16_t)(header[4] | ((uint16_t)header[5] << 8));
    for (i = 0; i < length; i++) {
        if (!WiFiPlus_Get(&c, &timeout)) return -1;
        if (i < size) payload[i] = c;
    }
    if (!WiFiPlus_Get(&c, &timeout) || c != 0x45) return -1;
    return (int16_t)length;
}
