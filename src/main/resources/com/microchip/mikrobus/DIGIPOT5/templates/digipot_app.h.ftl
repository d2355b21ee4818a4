/*
 * DIGI POT 5 click driver - DIGIPOT5.h
 * MCP4361 quad 10 kOhm digital potentiometer, 8-bit (257 positions), SPI, with
 * non-volatile (EEPROM) wiper copies restored at power-up or reset.
 */
#ifndef DIGIPOT5_H
#define DIGIPOT5_H

#include <stdbool.h>
#include <stdint.h>

#define DIGIPOT5_RAB_OHM   10000UL
#define DIGIPOT5_RW_OHM    75UL
#define DIGIPOT5_STEPS     256U

/* per-channel settings from MCC: resistance (ohms), save to EEPROM (1/0) */
<#list 0..3 as ch>
#define DIGIPOT5_CH${ch}_RESISTANCE  ${.vars["resistanceChannel${ch}"]}UL
#define DIGIPOT5_CH${ch}_SAVE        ${(.vars["saveChannel${ch}"] == "enabled")?then("1", "0")}
</#list>

void     DIGIPOT5_Initialize(void);
void     DIGIPOT5_Reset(void);
void     DIGIPOT5_SetWiper(uint8_t channel, uint16_t position, bool save);
uint16_t DIGIPOT5_ReadWiper(uint8_t channel);
void     DIGIPOT5_SetResistance(uint8_t channel, uint32_t ohms, bool save);

#endif /* DIGIPOT5_H */
