/*
 * MCP16331 INV click
 * File: MCP16331INV_example.c - sets and retrieves the output voltage
 */
#include "MCP16331INV_example.h"
#include "MCP16331INV.h"

float MCP16331INV_Example(void)
{
    volatile uint16_t settle;

    MCP16331INV_SetVoltage(MCP16331INV_INIT_VOLTAGE);
    for (settle = 0; settle < 10000u; settle++)
    {
    }
    return MCP16331INV_GetVoltage();
}
