/*
 * Secure 4 click (ATECC608A): provision.c
 * Configuration word 4 (bytes 16..19) takes the I2C address ${addrText}, the OTP mode and the
 * chip mode ${chipText}; the configuration zone is <#if (lockConfig!"disabled") == "enabled">then locked<#else>left unlocked</#if>.
 */
#include "provision.h"
#include "cert_def_1_signer.h"
#include "cert_def_2_device.h"
#include "atcacert/atcacert_client.h"

ATCA_STATUS SECURE4_Provision(void)
{
    uint8_t word[4];
    ATCA_STATUS status;

    if (SECURE4_IsConfigLocked()) {
        return ATCA_SUCCESS;                    /* nothing can change any more */
    }
    status = atcab_read_bytes_zone(ATCA_ZONE_CONFIG, 0, 16, word, sizeof(word));
    if (status != ATCA_SUCCESS) {
        return status;
    }
    word[0] = SECURE4_CFG_I2C_ADDRESS;
    word[2] = SECURE4_CFG_OTP_MODE;
    word[3] = SECURE4_CFG_CHIP_MODE;
    status = atcab_write_bytes_zone(ATCA_ZONE_CONFIG, 0, 16, word, sizeof(word));
#if SECURE4_LOCK_CONFIG
    if (status == ATCA_SUCCESS) {
        status = atcab_lock_config_zone();
    }
#endif
    return status;
}

ATCA_STATUS SECURE4_ReadSignerCert(const uint8_t rootPublicKey[64], uint8_t *cert, size_t *size)
{
    return (ATCA_STATUS)atcacert_read_cert(&g_cert_def_1_signer, rootPublicKey, cert, size);
}

ATCA_STATUS SECURE4_ReadDeviceCert(const uint8_t signerPublicKey[64], uint8_t *cert, size_t *size)
{
    return (ATCA_STATUS)atcacert_read_cert(&g_cert_def_2_device, signerPublicKey, cert, size);
}
