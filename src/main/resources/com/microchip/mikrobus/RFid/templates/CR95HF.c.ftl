/* RFid click - RFID_driver.c (SPI configuration "${spi_configuration}", mode 0) */
<#if isPIC == "true">
#include <xc.h>
<#elseif isAVR == "true">
#include <avr/io.h>
</#if>
#include "RFID_driver.h"
#include "${SPIFunctions.spiHeader}"
#include "${DELAYFunctions.delayHeader}"
<#assign hdrs = []><#list [pinManagerHeader, portHeader, pinHeader] as h><#if !hdrs?seq_contains(h)><#assign hdrs += [h]></#if></#list>
<#list hdrs as h>
#include "${h}"
</#list>

<#if spiSSPinSettings??>
#define RFID_CS_LOW()   do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
#define RFID_CS_HIGH()  do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
<#else>
#define RFID_CS_LOW()   do { } while (0) /* no chip select pin chosen */
#define RFID_CS_HIGH()  do { } while (0)
</#if>

static bool RFID_Begin(void)
{
    if (!${SPIFunctions.initHardware}())
    {
        return false;
    }
    RFID_CS_LOW();
    return true;
}

static void RFID_End(void)
{
    RFID_CS_HIGH();
    ${SPIFunctions.spiClose}();
}

/* IRQ_OUT (INT_O) goes low when the CR95HF has a response ready */
static bool RFID_WaitResponse(void)
{
    uint16_t timeout = 100U;

    while ((${rfidINTOPinSetting.getInputValue}) != 0U)
    {
        if (timeout-- == 0U) return false;
        ${DELAYFunctions.delayMs}(1);
    }
    return true;
}

/* SPI mode is selected by SSI_0 = 1, SSI_1 = 0 at wake-up; a low pulse on
 * IRQ_IN (INT_I) wakes the CR95HF. */
void RFID_SpiStartUpSequence(void)
{
<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutput}
</#if>
    RFID_CS_HIGH();
    ${rfidSSI0PinSetting.setOutput}
    ${rfidSSI0PinSetting.setOutputLevelHigh}
    ${rfidSSI1PinSetting.setOutput}
    ${rfidSSI1PinSetting.setOutputLevelLow}
    ${rfidINTOPinSetting.setInput}
    ${rfidINTIPinSetting.setOutput}
    ${rfidINTIPinSetting.setOutputLevelHigh}
    ${DELAYFunctions.delayMs}(1);
    ${rfidINTIPinSetting.setOutputLevelLow}
    ${DELAYFunctions.delayUs}(100);
    ${rfidINTIPinSetting.setOutputLevelHigh}
    ${DELAYFunctions.delayMs}(10);
}

bool RFID_Command(uint8_t cmd, const uint8_t *data, uint8_t len, rfid_response_t *rsp)
{
    uint8_t n;

    if (!RFID_Begin()) return false;
    ${SPIFunctions.exchangeByte}(CR95HF_CTRL_SEND);
    ${SPIFunctions.exchangeByte}(cmd);
    ${SPIFunctions.exchangeByte}(len);
    for (n = 0U; n < len; n++) ${SPIFunctions.exchangeByte}(data[n]);
    RFID_End();

    if (!RFID_WaitResponse() || !RFID_Begin()) return false;
    ${SPIFunctions.exchangeByte}(CR95HF_CTRL_READ);
    rsp->code = ${SPIFunctions.exchangeByte}(0x00U);
    rsp->length = ${SPIFunctions.exchangeByte}(0x00U);
    n = (rsp->length > RFID_MAX_DATA) ? RFID_MAX_DATA : rsp->length;
    ${SPIFunctions.readBlock}(rsp->data, n);
    RFID_End();
    return true;
}

/* ECHO is answered with the single byte 0x55 */
bool RFID_Echo(void)
{
    uint8_t answer;

    if (!RFID_Begin()) return false;
    ${SPIFunctions.exchangeByte}(CR95HF_CTRL_SEND);
    ${SPIFunctions.exchangeByte}(CR95HF_CMD_ECHO);
    RFID_End();
    if (!RFID_WaitResponse() || !RFID_Begin()) return false;
    ${SPIFunctions.exchangeByte}(CR95HF_CTRL_READ);
    answer = ${SPIFunctions.exchangeByte}(0x00U);
    RFID_End();
    return answer == CR95HF_CMD_ECHO;
}

bool RFID_Identify(rfid_response_t *rsp)
{
    return RFID_Command(CR95HF_CMD_IDN, 0, 0U, rsp) && rsp->code == CR95HF_RESULT_OK;
}

bool RFID_SelectProtocol(uint8_t protocol)
{
    uint8_t params[2] = { protocol, 0x00U };    /* 106 kbps both ways */
    rfid_response_t rsp;

    return RFID_Command(CR95HF_CMD_PROTOCOL, params, 2U, &rsp) && rsp.code == CR95HF_RESULT_OK;
}

/* ISO14443-A REQA (0x26, 7 bits): a tag in the field answers with its ATQA */
bool RFID_RequestA(uint8_t atqa[2])
{
    static const uint8_t reqa[2] = { 0x26U, 0x07U };
    rfid_response_t rsp;

    if (!RFID_Command(CR95HF_CMD_SENDRECV, reqa, 2U, &rsp) || rsp.code != CR95HF_RESULT_FRAME_OK || rsp.length < 2U)
    {
        return false;
    }
    atqa[0] = rsp.data[0];
    atqa[1] = rsp.data[1];
    return true;
}
