/*
 * Charger click driver - CHARGERDrivers/CHARGER_app.c
 */
#include <stdbool.h>
#include "CHARGER_app.h"

static bool chargerEnabled = false;

void CHARGER_Initialize(void)
{
#if CHARGER_ENABLED
    CHARGER_Enable(true);
#else
    CHARGER_Enable(false);
#endif
}

void CHARGER_Enable(bool enable)
{
    chargerEnabled = enable;
}

bool CHARGER_IsEnabled(void)
{
    return chargerEnabled;
}
