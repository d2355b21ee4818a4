/* RELAY click - Relay_example.c
 * Engages and disengages the two relays in turn. */
#include <stdbool.h>
#include "Relay_example.h"
#include "Relay_app.h"
#include "${DELAYFunctions.delayHeader}"

void Relay_Example(void)
{
    static bool ready = false;

    if (!ready)
    {
        Relay_Initialize();
        ready = true;
    }
    Relay_Engage(RELAY_1);
    ${DELAYFunctions.delayMs}(RELAY_EXAMPLE_HOLD_MS);
    Relay_Engage(RELAY_2);
    ${DELAYFunctions.delayMs}(RELAY_EXAMPLE_HOLD_MS);
    Relay_Disengage(RELAY_1);
    ${DELAYFunctions.delayMs}(RELAY_EXAMPLE_HOLD_MS);
    Relay_Disengage(RELAY_2);
    ${DELAYFunctions.delayMs}(RELAY_EXAMPLE_HOLD_MS);
}
