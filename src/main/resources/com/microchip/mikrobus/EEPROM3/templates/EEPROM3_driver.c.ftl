<#assign I2C = {"open":"i2c_open", "close":"i2c_close", "masterWrite":"i2c_masterWrite",
    "setBuffer":"i2c_setBuffer", "setDataCompleteCallback":"i2c_setDataCompleteCallback",
    "continue":"i2c_continue", "restart_read":"i2c_restart_read", "operations":"i2c_operations_t",
    "error":"i2c_error_t", "address":"i2c_address_t", "BUSY":"I2C_BUSY", "NOERR":"I2C_NOERR",
    "masterheader":"i2c_master.h"} + (I2CFunctions!{})>
/*
 * EEPROM 3 click - EEPROM3_driver.c
 * AT24CM02 on the I2C master driver: address bits 17:16 go in the device
 * address, 15:0 in two word-address bytes; writes stay inside 256-byte pages
 * and the 10 ms write cycle ends when the device acknowledges again.
 */
#include "EEPROM3_driver.h"
#include "${I2C.masterheader}"

#define EEPROM3_WRITE_POLLS  4000u

typedef struct {
    uint8_t *data;
    size_t length;
    bool read;
} eeprom3_phase_t;

static ${I2C.operations} EEPROM3_DataPhase(void *p)
{
    eeprom3_phase_t *phase = (eeprom3_phase_t *)p;

    ${I2C.setBuffer}(phase->data, phase->length);
    ${I2C.setDataCompleteCallback}(NULL, NULL);
    return phase->read ? ${I2C.restart_read} : ${I2C["continue"]};
}

static bool EEPROM3_Transfer(uint32_t address, uint8_t *data, size_t length, bool read)
{
    uint8_t word[2];
    eeprom3_phase_t phase;
    ${I2C.error} status;

    word[0] = (uint8_t)(address >> 8);
    word[1] = (uint8_t)address;
    phase.data = data;
    phase.length = length;
    phase.read = read;

    while (${I2C.open}((${I2C.address})(EEPROM3_I2C_ADDRESS | ((address >> 16) & 0x03u))) == ${I2C.BUSY}) {
    }
    if (length > 0u) {
        ${I2C.setDataCompleteCallback}(EEPROM3_DataPhase, &phase);
    }
    ${I2C.setBuffer}(word, (length > 0u) ? 2u : 0u);
    ${I2C.masterWrite}();
    do {
        status = ${I2C.close}();
    } while (status == ${I2C.BUSY});
    return (status == ${I2C.NOERR});
}

bool EEPROM3_WriteBlock(uint32_t address, const uint8_t *data, size_t length)
{
    if ((address + length) > EEPROM3_SIZE) {
        return false;
    }
    while (length > 0u) {
        size_t chunk = EEPROM3_PAGE_SIZE - (size_t)(address % EEPROM3_PAGE_SIZE);
        uint16_t polls = EEPROM3_WRITE_POLLS;

        if (chunk > length) {
            chunk = length;
        }
        if (!EEPROM3_Transfer(address, (uint8_t *)data, chunk, false)) {
            return false;
        }
        while (!EEPROM3_Transfer(address, NULL, 0u, false)) {   /* ACK polling */
            if (--polls == 0u) {
                return false;
            }
        }
        address += chunk;
        data += chunk;
        length -= chunk;
    }
    return true;
}

bool EEPROM3_ReadBlock(uint32_t address, uint8_t *data, size_t length)
{
    if ((address + length) > EEPROM3_SIZE) {
        return false;
    }
    return EEPROM3_Transfer(address, data, length, true);
}

bool EEPROM3_WriteByte(uint32_t address, uint8_t data)
{
    return EEPROM3_WriteBlock(address, &data, 1u);
}

uint8_t EEPROM3_ReadByte(uint32_t address)
{
    uint8_t data = 0xFFu;

    (void)EEPROM3_ReadBlock(address, &data, 1u);
    return data;
}
