/*
 * Buck 2 click driver - buck2.h
 * Step-down regulator (4.5 V .. 19 V in) whose output voltage (VS1:VS0), switching
 * frequency (FQ) and enable (EN) are mikroBUS pins; PG reports "power good".
 */
#ifndef BUCK2_H
#define BUCK2_H

#include <stdbool.h>
#include <stdint.h>

/* output voltage codes, driven on VS1:VS0 */
typedef enum {
    BUCK2_VOUT_3V3 = 0x00,
    BUCK2_VOUT_2V5 = 0x01,
    BUCK2_VOUT_1V8 = 0x02,
    BUCK2_VOUT_1V5 = 0x03
} buck2_vout_t;

typedef enum {
    BUCK2_FREQ_LOW  = 0,
    BUCK2_FREQ_HIGH = 1
} buck2_freq_t;

void BUCK2_Initialize(void);
void BUCK2_Enable(bool enable);
void BUCK2_SetOutputVoltage(buck2_vout_t vout);
void BUCK2_SetFrequency(buck2_freq_t freq);
bool BUCK2_IsPowerGood(void);

#endif /* BUCK2_H */
