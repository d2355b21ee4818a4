/*
 * MCP16331 click
 * File: MCP16331_example.c - sets and retrieves the output voltage
 */
#include "MCP16331_example.h"
#include "MCP16331.h"

float MCP16331_Example(void)
{
    volatile uint16_t settle;

    MCP16331_SetVoltage(MCP16331_INIT_VOLTAGE);
    for (settle = 0; settle < 10000u; settle++)
    {
    }
    return MCP16331_GetVoltage();
}
