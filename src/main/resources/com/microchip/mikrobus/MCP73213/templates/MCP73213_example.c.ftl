/*
 * MCP73213 click
 * File: MCP73213_example.c - initializes the click with the MCC-default charging current
 */
#include <stdbool.h>
#include "MCP73213_example.h"
#include "MCP73213.h"

uint16_t MCP73213_Example(void)
{
    static bool initialized = false;

    if (!initialized)
    {
        MCP73213_Initialize();          /* ${InitCVal?remove_beginning("mA")} mA */
        initialized = true;
    }
    return MCP73213_GetCurrent();
}
