/*
 * Current click driver - current.h
 * INA196 current shunt monitor -> MCP3201 12-bit ADC (SPI) with a MAX6106 reference.
 * I = Vadc / (Gain * (Rshunt + Rcontacts))
 */
#ifndef CURRENT_H
#define CURRENT_H

#include <stdint.h>

#define CURRENT_RSHUNT_MOHM     ${RshuntmOhm}UL  /* shunt resistor, milliohms */
#define CURRENT_RCONTACTS_MOHM  ${RcontactsmOhm}UL  /* contact/lead resistance, milliohms */
#define CURRENT_VREF_UV         ${VrefuV}UL  /* ADC reference, microvolts */
#define CURRENT_GAIN            ${Gain}UL  /* INA196 gain, V/V */
#define CURRENT_ADC_MAX         4096UL

uint16_t CURRENT_ReadRaw(void);
uint32_t CURRENT_ReadMicrovolts(void);
/* current through the shunt, in microamperes */
uint32_t CURRENT_ReadMicroamps(void);

#endif /* CURRENT_H */
