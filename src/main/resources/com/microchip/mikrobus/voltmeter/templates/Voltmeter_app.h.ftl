/*
 * VOLTMETER click - voltage conversion - voltmeter.h
 * The isolated front end maps -24 V..+24 V onto the MCP3201 range,
 * 0 V sitting at mid scale.
 */
#ifndef VOLTMETER_H
#define VOLTMETER_H

#include "MCP3201.h"

#define VOLTMETER_ZERO_CODE   2048     /* calibrate: reading with inputs shorted */
#define VOLTMETER_FULL_VOLTS  24.0f

static inline float VOLTMETER_CodeToVolts(uint16_t code)
{
    return ((float)code - (float)VOLTMETER_ZERO_CODE) * VOLTMETER_FULL_VOLTS / 2048.0f;
}

static inline float VOLTMETER_ReadVoltage(void)
{
    return VOLTMETER_CodeToVolts(MCP3201_ReadAverage(16));
}

#endif /* VOLTMETER_H */
