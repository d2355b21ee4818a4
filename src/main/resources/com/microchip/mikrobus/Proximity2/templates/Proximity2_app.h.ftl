/* Proximity 2 click - Proximity2.h
 * MAX44000 ambient light and infrared proximity sensor over I2C. */
#ifndef PROXIMITY2_H
#define PROXIMITY2_H

#include <stdbool.h>
#include <stdint.h>

#define MAX44000_I2C_ADDRESS      0x4A

#define MAX44000_REG_INT_STATUS   0x00U
#define MAX44000_REG_MAIN_CONFIG  0x01U
#define MAX44000_REG_RX_CONFIG    0x02U
#define MAX44000_REG_TX_CONFIG    0x03U
#define MAX44000_REG_ALS_HIGH     0x04U
#define MAX44000_REG_ALS_LOW      0x05U
#define MAX44000_REG_PROX_DATA    0x16U

<#assign modes = {"ALS and PROX":"0x10", "Standard ALS":"0x04", "Green Only":"0x08", "IR Only":"0x0C", "PROX Only":"0x14"}>
<#assign mode = Proximity2_Mode_Key!"ALS and PROX">
/* MAIN CONFIG: MODE[4:2] = ${mode} */
#define MAX44000_MODE             ${modes[mode]!"0x10"}U
<#if (Proximity2_ALS_Int_Key!"disabled") == "enabled">
#define MAX44000_ALSINTE          0x02U    /* ALS interrupt enabled */
<#else>
#define MAX44000_ALSINTE          0x00U    /* ALS interrupt disabled */
</#if>
<#if (Proximity2_PROX_Int_Key!"disabled") == "enabled">
#define MAX44000_PRXINTE          0x01U    /* proximity interrupt enabled */
<#else>
#define MAX44000_PRXINTE          0x00U    /* proximity interrupt disabled */
</#if>
#define MAX44000_MAIN_CONFIG      (MAX44000_MODE | MAX44000_ALSINTE | MAX44000_PRXINTE)

void     Proximity2_Initialize(void);
uint16_t Proximity2_ReadALS(void);         /* 14-bit light count */
uint8_t  Proximity2_ReadProximity(void);   /* 8-bit proximity count */
uint8_t  Proximity2_ReadInterruptStatus(void);
bool     Proximity2_InterruptAsserted(void);

#endif /* PROXIMITY2_H */
