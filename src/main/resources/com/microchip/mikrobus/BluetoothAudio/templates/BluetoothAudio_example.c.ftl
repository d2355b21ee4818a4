/* BT Audio click example: pause and unpause the connected device every five seconds - BTA_example.c */
#include "BTA_example.h"
#include "BTA.h"

void BTA_Example(void)
{
    /* BTA_Initialize() already ran from SYSTEM_Initialize(): RN52 in command mode */
    while (1)
    {
        BTA_WaitMs(BTA_EXAMPLE_PERIOD_MS);
        BTA_PlayPause();
    }
}
