<#function hex v><#if v?lower_case?starts_with("0x")><#return v><#else><#return "0x" + v></#if></#function>
/* BEE click driver (MRF24J40MA, IEEE 802.15.4 data frames) - DRIVER_BEEClick.h */
#ifndef DRIVER_BEECLICK_H
#define DRIVER_BEECLICK_H

#include <stdbool.h>
#include <stdint.h>

#define BEE_CHANNEL              11U
#define BEE_PAN_ID               0xCAFEU
#define BEE_SOURCE_ADDRESS       ${hex(sourceAddress!"0x101")}U   /* this node */
#define BEE_DESTINATION_ADDRESS  ${hex(destinationAddress!"0x202")}U   /* peer node */
#define BEE_MAX_PAYLOAD          100U

void BEE_Init(void);
bool BEE_Send(uint16_t destination, const uint8_t *data, uint8_t len);
bool BEE_DataAvailable(void);
uint8_t BEE_Receive(uint8_t *data, uint8_t maxLen);

#endif /* DRIVER_BEECLICK_H */
