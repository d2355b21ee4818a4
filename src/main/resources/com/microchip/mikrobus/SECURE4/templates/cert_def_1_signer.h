/*
 * Secure 4 click (ATECC608A): cert_def_1_signer.h
 * Signer certificate definition.
 */
#ifndef CERT_DEF_1_SIGNER_H
#define CERT_DEF_1_SIGNER_H

#include "atcacert/atcacert_def.h"

extern const atcacert_def_t g_cert_def_1_signer;

#endif /* CERT_DEF_1_SIGNER_H */
