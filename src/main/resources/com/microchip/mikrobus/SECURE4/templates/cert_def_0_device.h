/*
 * Secure 4 click (ATECC608A): cert_def_0_device.h
 * Device certificate definition for a root-signed device (no signer).
 */
#ifndef CERT_DEF_0_DEVICE_H
#define CERT_DEF_0_DEVICE_H

#include "atcacert/atcacert_def.h"

extern const atcacert_def_t g_cert_def_0_device;

#endif /* CERT_DEF_0_DEVICE_H */
