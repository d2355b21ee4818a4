/*
 * Secure 4 click (ATECC608A): provision.h
 * Writes this click's configuration zone choices and reads back the certificate chain.
 */
#ifndef PROVISION_H
#define PROVISION_H

#include <stddef.h>
#include <stdint.h>
#include "SECURE4_app.h"

ATCA_STATUS SECURE4_Provision(void);
ATCA_STATUS SECURE4_ReadSignerCert(const uint8_t rootPublicKey[64], uint8_t *cert, size_t *size);
ATCA_STATUS SECURE4_ReadDeviceCert(const uint8_t signerPublicKey[64], uint8_t *cert, size_t *size);

#endif /* PROVISION_H */
