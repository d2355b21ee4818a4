/*
 * Secure 4 click (ATECC608A CryptoAuthentication device): SECURE4_app.h
 * The device runs its single-wire interface over UART configuration "${uart_configuration}";
 * CryptoAuthLib drives it through the SWI byte functions below.
 */
#ifndef SECURE4_APP_H
#define SECURE4_APP_H

#include <stdbool.h>
#include <stdint.h>
#include "${moduleFunctions.calHeader!"cryptoauthlib.h"}"

/* Configuration zone values chosen for this click */
#define SECURE4_CFG_I2C_ADDRESS ${addrText}     /* config byte 16 */
#define SECURE4_CFG_OTP_MODE    ${otpText!"0xAA"}     /* config byte 18: 0xAA read only, 0x55 consumption */
#define SECURE4_CFG_CHIP_MODE   ${chipText}      /* config byte 19: selector mode, TTL reference, watchdog */
#define SECURE4_LOCK_CONFIG     ${((lockConfig!"disabled") == "enabled")?then("1", "0")}

extern ATCAIfaceCfg SECURE4_cfg;

ATCA_STATUS SECURE4_Initialize(void);
ATCA_STATUS SECURE4_ReadSerialNumber(uint8_t serial[ATCA_SERIAL_NUM_SIZE]);
ATCA_STATUS SECURE4_Random(uint8_t random[32]);
bool SECURE4_IsConfigLocked(void);
void SECURE4_Release(void);

/* SWI over UART: one UART byte per SWI bit (0x7F: 1, 0x7D: 0), least significant bit first */
void SECURE4_SwiSendByte(uint8_t data);
bool SECURE4_SwiReceiveByte(uint8_t *data);

#endif /* SECURE4_APP_H */
