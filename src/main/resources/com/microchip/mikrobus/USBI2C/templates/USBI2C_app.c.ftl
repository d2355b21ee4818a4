<#-- the slave driver's data functions, when not published: named like its open function -->
<#assign upper = I2CFunctions.open?ends_with("Open")>
<#assign slaveBase = I2CFunctions.open?remove_ending("Open")?remove_ending("open")>
<#assign slaveRead = I2CFunctions.read!(slaveBase + upper?then("Read", "read"))>
<#assign slaveWrite = I2CFunctions.write!(slaveBase + upper?then("Write", "write"))>
/*
 * USB I2C click (MCP2221 USB-to-I2C bridge) driver - USBI2C_app.c
 * Uses the I2C slave driver (${I2CFunctions.slaveheader}); its interrupt
 * routine ${I2CFunctions.isr}() calls the handlers set below.
<#if I2CFunctions.mode??>
 * I2C module mode: ${I2CFunctions.mode}<#if I2CFunctions.mode != "I2C Slave"> - set it to I2C Slave for this click</#if>
</#if>
 */
#include "USBI2C_app.h"
#include "${I2CFunctions.slaveheader}"
<#if resetPinSettings??>
#include "${pinManagerHeader}"
</#if>

static volatile uint8_t usbi2cRegisters[USBI2C_REGISTER_COUNT];
static volatile uint8_t usbi2cPointer;
static volatile bool usbi2cFirstByte;
static volatile bool usbi2cWritten;

/* Address matched: the next byte written is a register address */
static void USBI2C_AddressHandler(void)
{
    usbi2cFirstByte = true;
    ${I2CFunctions.sendAck}();
}

/* The master wrote a byte: the slave reads it */
static void USBI2C_ReceiveHandler(void)
{
    uint8_t data = ${slaveRead}();

    if (usbi2cFirstByte) {
        usbi2cPointer = data % USBI2C_REGISTER_COUNT;
        usbi2cFirstByte = false;
    } else {
        usbi2cRegisters[usbi2cPointer] = data;
        usbi2cPointer = (uint8_t)((usbi2cPointer + 1) % USBI2C_REGISTER_COUNT);
        usbi2cWritten = true;
    }
    ${I2CFunctions.sendAck}();
}

/* The master reads a byte: the slave writes it */
static void USBI2C_TransmitHandler(void)
{
    ${slaveWrite}(usbi2cRegisters[usbi2cPointer]);
    usbi2cPointer = (uint8_t)((usbi2cPointer + 1) % USBI2C_REGISTER_COUNT);
}

void USBI2C_Initialize(void)
{
<#if resetPinSettings??>
    /* MCP2221 out of reset */
    ${resetPinSettings.setOutput}
    ${resetPinSettings.setOutputLevelHigh}
</#if>
    ${I2CFunctions.close}();
    ${I2CFunctions.setAddrIntHandler}(USBI2C_AddressHandler);
    ${I2CFunctions.setReadIntHandler}(USBI2C_ReceiveHandler);
    ${I2CFunctions.setWriteIntHandler}(USBI2C_TransmitHandler);
    ${I2CFunctions.open}();
    ${I2CFunctions.enable}();
}

uint8_t USBI2C_GetRegister(uint8_t address)
{
    return usbi2cRegisters[address % USBI2C_REGISTER_COUNT];
}

void USBI2C_SetRegister(uint8_t address, uint8_t value)
{
    usbi2cRegisters[address % USBI2C_REGISTER_COUNT] = value;
}

bool USBI2C_IsWritten(void)
{
    bool written = usbi2cWritten;

    usbi2cWritten = false;
    return written;
}
