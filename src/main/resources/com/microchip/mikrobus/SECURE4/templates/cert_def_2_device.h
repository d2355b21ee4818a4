/*
 * Secure 4 click (ATECC608A): cert_def_2_device.h
 * Device certificate definition (signed by the signer of cert_def_1_signer).
 */
#ifndef CERT_DEF_2_DEVICE_H
#define CERT_DEF_2_DEVICE_H

#include "atcacert/atcacert_def.h"
#include "cert_def_1_signer.h"

extern const atcacert_def_t g_cert_def_2_device;

#endif /* CERT_DEF_2_DEVICE_H */
