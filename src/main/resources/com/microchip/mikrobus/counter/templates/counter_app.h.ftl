/*
 * Counter click driver - counter.h
 * LS7366R 32-bit quadrature counter with SPI interface.
 */
#ifndef COUNTER_H
#define COUNTER_H

#include <stdint.h>

/* LS7366R instructions: operation (bits 7:6) | register (bits 5:3) */
#define COUNTER_CLR_MDR0   0x08
#define COUNTER_CLR_MDR1   0x10
#define COUNTER_CLR_CNTR   0x20
#define COUNTER_CLR_STR    0x30
#define COUNTER_RD_MDR0    0x48
#define COUNTER_RD_MDR1    0x50
#define COUNTER_RD_CNTR    0x60
#define COUNTER_RD_OTR     0x68
#define COUNTER_RD_STR     0x70
#define COUNTER_WR_MDR0    0x88
#define COUNTER_WR_MDR1    0x90
#define COUNTER_WR_DTR     0x98
#define COUNTER_LOAD_CNTR  0xE0

/* MDR0: x4 quadrature, free-running, index off, filter clock /1 */
#define COUNTER_MDR0_X4_FREE_RUN  0x03
/* MDR1: 4-byte counter, counting enabled, no flags */
#define COUNTER_MDR1_4_BYTE       0x00

void     COUNTER_initialize(void);
int32_t  COUNTER_readCount(void);
void     COUNTER_clearCount(void);
void     COUNTER_writeCount(int32_t value);
uint8_t  COUNTER_readStatus(void);

#endif /* COUNTER_H */
