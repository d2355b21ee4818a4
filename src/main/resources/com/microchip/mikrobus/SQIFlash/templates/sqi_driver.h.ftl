/*
 * SQI FLASH click: sqi_driver.h
 * Pin level access to the SST26VF064B: chip select, SIO2/SIO3 (WP#/HOLD# in SPI mode)
 * and a bit-banged 4-bit SQI bus on the SPI pins.
 */
#ifndef SQI_DRIVER_H
#define SQI_DRIVER_H

#include <stdbool.h>
#include <stdint.h>

/* 1 when the SPI pins (SPI/Pins) and their PPS registers are known, so SQI can run */
#define SQI_BUS_AVAILABLE ${(sckPPSRegister?? && sdoPPSRegister?? && spiPins.sckPinValue?? && spiPins.sdoPinValue??)?then("1", "0")}

void sqi_Initialize(void);
void sqi_ChipSelect(bool selected);
void sqi_Begin(void);           /* take SCK and SIO0 from the MSSP */
void sqi_End(void);             /* give them back, SIO2/SIO3 high again */
void sqi_BusOutput(void);
void sqi_BusInput(void);
void sqi_WriteByte(uint8_t data);
uint8_t sqi_ReadByte(void);

#endif /* SQI_DRIVER_H */
