/* 4x4 RGB click - RGB4x4_example_basic.c
 * Fills the screen with a single colour. */
#include <stdbool.h>
#include "RGB4x4_example_basic.h"
#include "RGB4x4.h"
#include "${DELAYFunctions.delayHeader}"

#define BASIC_RED    0U
#define BASIC_GREEN  16U
#define BASIC_BLUE   48U

void RGB4x4_Example_Basic(void)
{
    static bool ready = false;

    if (!ready)
    {
        RGB4x4_Initialize();
        ready = true;
    }
    RGB4x4_Fill(BASIC_RED, BASIC_GREEN, BASIC_BLUE);
    RGB4x4_Show();
    ${DELAYFunctions.delayMs}(500);
}
