/*
 * MCP73213 click (MCP73213 dual-cell Li-Ion/Li-Polymer charge controller)
 * File: MCP73213.c - converts a charge current to a PROG resistance and wiper step
 */
#include "MCP73213.h"
#include "digipot.h"

void MCP73213_Initialize(void)
{
    DIGIPOT_Initialize();
    MCP73213_SetCurrent(MCP73213_INIT_CURRENT_MA);
}

void MCP73213_SetCurrent(uint16_t milliamps)
{
    uint32_t rprog;
    uint32_t step;

    if (milliamps < MCP73213_MIN_CURRENT_MA)
    {
        milliamps = MCP73213_MIN_CURRENT_MA;
    }
    if (milliamps > MCP73213_MAX_CURRENT_MA)
    {
        milliamps = MCP73213_MAX_CURRENT_MA;
    }
    rprog = 1000000UL / milliamps;                                 /* ohms */
    step = ((rprog - DIGIPOT_RW_OHM) * 256UL + DIGIPOT_RAB_OHM / 2u) / DIGIPOT_RAB_OHM;
    if (step > DIGIPOT_MAX_STEP)
    {
        step = DIGIPOT_MAX_STEP;
    }
    DIGIPOT_SetWiper((uint16_t)step);
}

uint16_t MCP73213_GetCurrent(void)
{
    return (uint16_t)(1000000UL / DIGIPOT_StepToOhms(DIGIPOT_ReadWiper()));
}
