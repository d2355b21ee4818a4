<#assign I2C = {"open":"i2c_open", "close":"i2c_close", "masterWrite":"i2c_masterWrite",
    "setBuffer":"i2c_setBuffer", "setDataCompleteCallback":"i2c_setDataCompleteCallback",
    "setTimeOut":"i2c_setTimeOut", "continue":"i2c_continue", "restart_read":"i2c_restart_read",
    "operations":"i2c_operations_t", "error":"i2c_error_t", "address":"i2c_address_t",
    "BUSY":"I2C_BUSY", "NOERR":"I2C_NOERR", "masterheader":"i2c_master.h"} + (I2CFunctions!{})>
/*
 * EERAM 5V click - drivers/I2C_functions.c
 * Block transfers built on the I2C master driver (${I2C.masterheader}):
 * the header goes out first, the data phase is chained from the
 * data-complete callback (continue for writes, restart for reads).
 */
#include "I2C_functions.h"
#include "../${I2C.masterheader}"

typedef struct {
    uint8_t *data;
    size_t length;
    bool read;
} i2c_data_phase_t;

static ${I2C.operations} I2C_DataPhase(void *p)
{
    i2c_data_phase_t *phase = (i2c_data_phase_t *)p;

    ${I2C.setBuffer}(phase->data, phase->length);
    ${I2C.setDataCompleteCallback}(NULL, NULL);
    return phase->read ? ${I2C.restart_read} : ${I2C["continue"]};
}

static bool I2C_Transfer(uint8_t address, const uint8_t *header, size_t headerLength,
                         uint8_t *data, size_t length, bool read)
{
    i2c_data_phase_t phase;
    ${I2C.error} status;

    phase.data = data;
    phase.length = length;
    phase.read = read;

    while (${I2C.open}((${I2C.address})address) == ${I2C.BUSY}) {
    }
    ${I2C.setTimeOut}(0xFFu);
    if (length > 0u) {
        ${I2C.setDataCompleteCallback}(I2C_DataPhase, &phase);
    }
    ${I2C.setBuffer}((void *)header, headerLength);
    ${I2C.masterWrite}();
    do {
        status = ${I2C.close}();
    } while (status == ${I2C.BUSY});
    return (status == ${I2C.NOERR});
}

bool I2C_WriteBlock(uint8_t address, const uint8_t *header, size_t headerLength,
                    const uint8_t *data, size_t length)
{
    return I2C_Transfer(address, header, headerLength, (uint8_t *)data, length, false);
}

bool I2C_ReadBlock(uint8_t address, const uint8_t *header, size_t headerLength,
                   uint8_t *data, size_t length)
{
    return I2C_Transfer(address, header, headerLength, data, length, true);
}

bool I2C_WaitAck(uint8_t address, uint16_t tries)
{
    uint8_t none = 0u;

    while (tries-- > 0u) {
        if (I2C_Transfer(address, &none, 0u, NULL, 0u, false)) {
            return true;
        }
    }
    return false;
}
