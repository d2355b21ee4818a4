/*
 * Heart rate click - max30100.h
 * Register level driver of the Maxim MAX30100 pulse oximeter / heart-rate sensor.
 */
#ifndef MAX30100_H
#define MAX30100_H

#include <stdint.h>

#define MAX30100_ADDRESS        0x57

#define MAX30100_INT_STATUS     0x00
#define MAX30100_INT_ENABLE     0x01
#define MAX30100_FIFO_WR_PTR    0x02
#define MAX30100_OVF_COUNTER    0x03
#define MAX30100_FIFO_RD_PTR    0x04
#define MAX30100_FIFO_DATA      0x05
#define MAX30100_MODE_CONFIG    0x06
#define MAX30100_SPO2_CONFIG    0x07
#define MAX30100_LED_CONFIG     0x09
#define MAX30100_TEMP_INTEGER   0x16
#define MAX30100_TEMP_FRACTION  0x17
#define MAX30100_PART_ID        0xFF   /* reads 0x11 */

/* INT_ENABLE bits */
#define MAX30100_ENB_A_FULL     0x80
#define MAX30100_ENB_TEMP_RDY   0x40
#define MAX30100_ENB_HR_RDY     0x20
#define MAX30100_ENB_SO2_RDY    0x10
/* MODE_CONFIG bits */
#define MAX30100_SHDN           0x80
#define MAX30100_RESET          0x40
#define MAX30100_TEMP_EN        0x08
/* SPO2_CONFIG bits */
#define MAX30100_SPO2_HI_RES_EN 0x40

typedef enum { MAX30100_HR_ONLY = 0x02, MAX30100_SPO2_EN = 0x03 } max30100_mode_t;
typedef enum { MAX30100_SR50, MAX30100_SR100, MAX30100_SR167, MAX30100_SR200,
               MAX30100_SR400, MAX30100_SR600, MAX30100_SR800, MAX30100_SR1000 } max30100_sample_rate_t;
typedef enum { MAX30100_PW200, MAX30100_PW400, MAX30100_PW800, MAX30100_PW1600 } max30100_pulse_width_t;
typedef enum { MAX30100_I0, MAX30100_I4, MAX30100_I8, MAX30100_I11, MAX30100_I14, MAX30100_I17,
               MAX30100_I21, MAX30100_I24, MAX30100_I27, MAX30100_I31, MAX30100_I34, MAX30100_I37,
               MAX30100_I40, MAX30100_I44, MAX30100_I47, MAX30100_I50 } max30100_led_current_t;

uint8_t MAX30100_Read(uint8_t reg);
void    MAX30100_Write(uint8_t reg, uint8_t value);
void    MAX30100_Reset(void);
void    MAX30100_SetMode(max30100_mode_t mode);
void    MAX30100_SetSpO2(max30100_sample_rate_t rate, max30100_pulse_width_t width, uint8_t hiRes);
void    MAX30100_SetLedCurrents(max30100_led_current_t red, max30100_led_current_t ir);
void    MAX30100_ClearFifo(void);
uint8_t MAX30100_SamplesAvailable(void);
void    MAX30100_ReadFifo(uint16_t *ir, uint16_t *red);
int16_t MAX30100_ReadTemperature(void);   /* sixteenths of a degree Celsius */

#endif /* MAX30100_H */
