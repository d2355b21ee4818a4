/* Air quality click (MQ-135 gas sensor on AN) - airquality.h */
#ifndef AIRQUALITY_H
#define AIRQUALITY_H

#include <stdint.h>

#define AIRQUALITY_VREF_MV     ${((referenceVoltage!"5.0")?number * 1000)?round?c}UL   /* ADC reference ${referenceVoltage!"5.0"} V */
#define AIRQUALITY_ADC_RANGE   ${adcRange}UL

void AirQuality_Initialize(void);
uint16_t AirQuality_ReadRaw(void);
uint16_t AirQuality_ReadMillivolts(void);

#endif /* AIRQUALITY_H */
