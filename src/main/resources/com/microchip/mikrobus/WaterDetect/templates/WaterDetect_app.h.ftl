/*
 * Water Detect click (MCP606 comparator) driver - WaterDetect.h
 */
#ifndef WATERDETECT_H
#define WATERDETECT_H

#include <stdbool.h>

void WaterDetect_Initialize(void);
bool WaterDetect_IsWet(void);        /* INT high while the pad is wet */
bool WaterDetect_NewDetection(void); /* a rising edge was seen since the last call */

#endif /* WATERDETECT_H */
