/*
 * RN4678 click example: EXAMPLE_rn4678.c
 * This example demonstrates basic communication with RN4678 Module:
 * it names the module, then answers every received line with "ACK: <line>".
 */
#include <stdint.h>
#include "RN4678_driver.h"
#include "EXAMPLE_rn4678.h"

#define LINE_MAX 32

static char line[LINE_MAX];
static uint8_t length;

bool EXAMPLE_rn4678_Initialize(void)
{
    bool ok;

    RN4678_Initialize();
    ok = RN4678_EnterCommandMode();
    ok = ok && RN4678_Command("SN,MCC-RN4678", "AOK");
    ok = ok && RN4678_Command("R,1", "Rebooting");
    return ok;
}

void EXAMPLE_rn4678(void)
{
    if (!RN4678_DataReady()) {
        return;
    }
    char c = (char)RN4678_Read();
    if (c == '\r' || c == '\n' || length == LINE_MAX - 1) {
        if (length > 0) {
            line[length] = '\0';
            RN4678_WriteString("ACK: ");
            RN4678_WriteString(line);
            RN4678_WriteString("\r\n");
            length = 0;
        }
    } else {
        line[length++] = c;
    }
}
