<#assign clickName = GPS_CLICK_NAME!(wakeUpPin??)?then("GPS_Nano", "GPS_3")>
/*
 * ${clickName} click example - SOFTWARE_Uart.c
 * Start bit, 8 data bits LSB first, stop bit; line idles high.
 */
#include "SOFTWARE_Uart.h"
#include "${pinManagerHeader}"

<#if isPIC == "true" && exampleTxPin_LAT?has_content>
#define SWUART_TX_OUTPUT()  do { ${exampleTxPin_TRIS?keep_before(" ")} = 0; } while (0)
#define SWUART_TX_HIGH()    do { ${exampleTxPin_LAT?keep_before(" ")} = 1; } while (0)
#define SWUART_TX_LOW()     do { ${exampleTxPin_LAT?keep_before(" ")} = 0; } while (0)
<#else>
#define SWUART_TX_OUTPUT()  do { ${exampleTxPin.setOutput} } while (0)
#define SWUART_TX_HIGH()    do { ${exampleTxPin.setOutputLevelHigh} } while (0)
#define SWUART_TX_LOW()     do { ${exampleTxPin.setOutputLevelLow} } while (0)
</#if>

static void SOFTWARE_Uart_BitWait(void)
{
    volatile uint16_t n = SOFTWARE_UART_BIT_LOOPS;

    while (n > 0u) {
        n--;
    }
}

void SOFTWARE_Uart_Initialize(void)
{
    SWUART_TX_HIGH();
    SWUART_TX_OUTPUT();
}

void SOFTWARE_Uart_Write(uint8_t data)
{
    uint8_t bit;

    SWUART_TX_LOW();                     /* start bit */
    SOFTWARE_Uart_BitWait();
    for (bit = 0u; bit < 8u; bit++) {
        if ((data & 0x01u) != 0u) {
            SWUART_TX_HIGH();
        } else {
            SWUART_TX_LOW();
        }
        data >>= 1;
        SOFTWARE_Uart_BitWait();
    }
    SWUART_TX_HIGH();                    /* stop bit */
    SOFTWARE_Uart_BitWait();
}

void SOFTWARE_Uart_Print(const char *text)
{
    while (*text != '\0') {
        SOFTWARE_Uart_Write((uint8_t)*text++);
    }
}
