/*
 * EMG click - EMG_driver.h
 * Reads the EMG click analog output (MCP609 amplifier chain, MAX6106 reference)
 * and turns it into a muscle-activity envelope.
 */
#ifndef EMG_DRIVER_H
#define EMG_DRIVER_H

#include <stdint.h>

void     EMG_Initialize(void);
uint16_t EMG_ReadRaw(void);                  /* one ADC sample of the AN output */
uint16_t EMG_Calibrate(uint8_t samples);     /* rest level (muscle relaxed) */
uint16_t EMG_Envelope(void);                 /* rectified, smoothed activity */

#endif /* EMG_DRIVER_H */
