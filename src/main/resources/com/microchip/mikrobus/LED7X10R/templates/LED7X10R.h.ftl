/*
 * 7x10 R click - LED7X10R.h
 * 7 rows x 10 columns LED matrix: two 74HC595 drive the columns (SPI configuration
 * "${spi_configuration}"), a Johnson counter steps through the rows (RR = reset, RC = clock).
 */
#ifndef LED7X10R_H
#define LED7X10R_H

#include <stdint.h>

#define LED7X10R_ROWS     7
#define LED7X10R_COLUMNS  10

void LED7X10R_Initialize(void);
void LED7X10R_Clear(void);
void LED7X10R_SetRow(uint8_t row, uint16_t bits);        /* bit 9 = leftmost column */
void LED7X10R_SetColumn(uint8_t column, uint8_t bits);   /* bit 0 = top row */
void LED7X10R_Refresh(void);                             /* shows the frame once (~7 ms) */

#endif /* LED7X10R_H */
