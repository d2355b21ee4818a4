/* Proximity 2 click - Proximity2.c */
<#assign intPort = Proximity2_Interrupt_PORT?keep_before(" ")>
<#assign intTris = Proximity2_Interrupt_TRIS?keep_before(" ")>
<#if isPIC == "true">
#include <xc.h>
<#elseif isAVR == "true">
#include <avr/io.h>
</#if>
#include "Proximity2.h"
#include "${I2CFunctions.simpleheader}"
#include "${DELAYFunctions.delayHeader}"
<#assign hdrs = []><#list [pinManagerHeader, portHeader, pinHeader] as h><#if !hdrs?seq_contains(h)><#assign hdrs += [h]></#if></#list>
<#list hdrs as h>
#include "${h}"
</#list>

void Proximity2_Initialize(void)
{
<#if intTris?has_content>
    ${intTris} = 1;    /* INT input */
</#if>
    ${DELAYFunctions.delayMs}(10);
    ${I2CFunctions.write1ByteRegister}(MAX44000_I2C_ADDRESS, MAX44000_REG_RX_CONFIG, 0xF0U);  /* ALS 14-bit, gain x1 */
    ${I2CFunctions.write1ByteRegister}(MAX44000_I2C_ADDRESS, MAX44000_REG_TX_CONFIG, 0x0FU);  /* IR LED 110 mA */
    ${I2CFunctions.write1ByteRegister}(MAX44000_I2C_ADDRESS, MAX44000_REG_MAIN_CONFIG, MAX44000_MAIN_CONFIG);
    (void)Proximity2_ReadInterruptStatus();                  /* clear pending flags */
}

uint16_t Proximity2_ReadALS(void)
{
    uint8_t data[2];

    ${I2CFunctions.readDataBlock}(MAX44000_I2C_ADDRESS, MAX44000_REG_ALS_HIGH, data, 2U);
    return (uint16_t)(((uint16_t)(data[0] & 0x3FU) << 8) | data[1]);
}

uint8_t Proximity2_ReadProximity(void)
{
    return ${I2CFunctions.read1ByteRegister}(MAX44000_I2C_ADDRESS, MAX44000_REG_PROX_DATA);
}

uint8_t Proximity2_ReadInterruptStatus(void)
{
    return ${I2CFunctions.read1ByteRegister}(MAX44000_I2C_ADDRESS, MAX44000_REG_INT_STATUS);
}

/* the MAX44000 pulls INT low while an enabled interrupt is pending */
bool Proximity2_InterruptAsserted(void)
{
<#if intPort?has_content>
    return ${intPort} == 0U;
<#else>
    return (Proximity2_ReadInterruptStatus() & 0x03U) != 0U;  /* no Interrupt pin chosen */
</#if>
}
