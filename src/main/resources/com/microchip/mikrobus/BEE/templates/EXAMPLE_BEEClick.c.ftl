/* BEE click example: set up the click and exchange a frame - EXAMPLE_BEEClick.c */
#include "EXAMPLE_BEEClick.h"
#include "DRIVER_BEEClick.h"

uint8_t BEE_Example(void)
{
    static const uint8_t hello[] = { 'H', 'e', 'l', 'l', 'o', ' ', 'B', 'E', 'E' };
    static uint8_t rxBuffer[BEE_MAX_PAYLOAD];

    BEE_Init();
    BEE_Send(BEE_DESTINATION_ADDRESS, hello, sizeof(hello));

    if (BEE_DataAvailable())
    {
        return BEE_Receive(rxBuffer, sizeof(rxBuffer));
    }
    return 0;
}
