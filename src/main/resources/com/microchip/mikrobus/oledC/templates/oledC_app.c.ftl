/* OLED C click - oledC.c (SPI configuration "${spi_configuration}", mode 0) */
<#if isPIC == "true">
#include <xc.h>
<#elseif isAVR == "true">
#include <avr/io.h>
</#if>
#include "oledC.h"
#include "${SPIFunctions.spiHeader}"
#include "${DELAYFunctions.delayHeader}"
<#assign hdrs = []><#list [pinManagerHeader, portHeader, pinHeader] as h><#if !hdrs?seq_contains(h)><#assign hdrs += [h]></#if></#list>
<#list hdrs as h>
#include "${h}"
</#list>

<#if spiSSPinSettings??>
#define OLEDC_CS_LOW()     do { ${spiSSPinSettings.setOutputLevelLow} } while (0)
#define OLEDC_CS_HIGH()    do { ${spiSSPinSettings.setOutputLevelHigh} } while (0)
<#else>
#define OLEDC_CS_LOW()     do { } while (0) /* no chip select pin chosen */
#define OLEDC_CS_HIGH()    do { } while (0)
</#if>
#define OLEDC_DC_COMMAND() do { ${oledcDCPinSetting.setOutputLevelLow} } while (0)
#define OLEDC_DC_DATA()    do { ${oledcDCPinSetting.setOutputLevelHigh} } while (0)

static bool oledC_begin(void)
{
    if (!${SPIFunctions.initHardware}())
    {
        return false;
    }
    OLEDC_DC_COMMAND();
    OLEDC_CS_LOW();
    return true;
}

static void oledC_end(void)
{
    OLEDC_CS_HIGH();
    ${SPIFunctions.spiClose}();
}

void oledC_sendCommand(uint8_t cmd, const uint8_t *args, uint8_t count)
{
    if (!oledC_begin()) return;
    ${SPIFunctions.exchangeByte}(cmd);
    OLEDC_DC_DATA();
    while (count-- > 0U)
    {
        ${SPIFunctions.exchangeByte}(*args++);
    }
    oledC_end();
}

void oledC_setWindow(uint8_t x1, uint8_t y1, uint8_t x2, uint8_t y2)
{
    uint8_t col[2] = { (uint8_t)(x1 + OLEDC_COLUMN_OFFSET), (uint8_t)(x2 + OLEDC_COLUMN_OFFSET) };
    uint8_t row[2] = { y1, y2 };
    oledC_sendCommand(OLEDC_CMD_SET_COLUMN, col, 2U);
    oledC_sendCommand(OLEDC_CMD_SET_ROW, row, 2U);
}

void oledC_fillRect(uint8_t x1, uint8_t y1, uint8_t x2, uint8_t y2, uint16_t color)
{
    uint16_t n;

    if (x1 >= OLEDC_WIDTH || y1 >= OLEDC_HEIGHT || x2 < x1 || y2 < y1) return;
    if (x2 >= OLEDC_WIDTH) x2 = OLEDC_WIDTH - 1U;
    if (y2 >= OLEDC_HEIGHT) y2 = OLEDC_HEIGHT - 1U;
    oledC_setWindow(x1, y1, x2, y2);
    n = (uint16_t)(x2 - x1 + 1U) * (uint16_t)(y2 - y1 + 1U);
    if (!oledC_begin()) return;
    ${SPIFunctions.exchangeByte}(OLEDC_CMD_WRITE_RAM);
    OLEDC_DC_DATA();
    while (n-- > 0U)
    {
        ${SPIFunctions.exchangeByte}((uint8_t)(color >> 8));
        ${SPIFunctions.exchangeByte}((uint8_t)color);
    }
    oledC_end();
}

void oledC_drawPixel(uint8_t x, uint8_t y, uint16_t color)
{
    oledC_fillRect(x, y, x, y, color);
}

void oledC_clearScreen(uint16_t color)
{
    oledC_fillRect(0U, 0U, OLEDC_WIDTH - 1U, OLEDC_HEIGHT - 1U, color);
}

void oledC_setSleep(bool sleep)
{
    oledC_sendCommand(sleep ? OLEDC_CMD_SLEEP_ON : OLEDC_CMD_SLEEP_OFF, 0, 0U);
}

void oledC_setup(void)
{
    static const uint8_t init[] = {   /* command, argument count, arguments */
        OLEDC_CMD_LOCK, 1, 0x12, OLEDC_CMD_LOCK, 1, 0xB1, OLEDC_CMD_SLEEP_ON, 0,
        OLEDC_CMD_CLOCK, 1, 0xF1, OLEDC_CMD_MUX, 1, 0x5F, OLEDC_CMD_REMAP, 1, 0x74,
        OLEDC_CMD_START_LINE, 1, 0x80, OLEDC_CMD_OFFSET, 1, 0x20, OLEDC_CMD_FUNCTION, 1, 0x01,
        OLEDC_CMD_PRECHARGE, 1, 0x32, OLEDC_CMD_VCOMH, 1, 0x05, OLEDC_CMD_NORMAL, 0,
        OLEDC_CMD_CONTRAST, 3, 0x8A, 0x51, 0x8A, OLEDC_CMD_MASTER, 1, 0xCF,
        OLEDC_CMD_VSL, 3, 0xA0, 0xB5, 0x55, OLEDC_CMD_PRECHARGE2, 1, 0x01
    };
    uint8_t i = 0U;

<#if spiSSPinSettings??>
    ${spiSSPinSettings.setOutput}
</#if>
    OLEDC_CS_HIGH();
    ${oledcDCPinSetting.setOutput}
    ${oledcRWPinSetting.setOutput}
    ${oledcRWPinSetting.setOutputLevelLow}
    ${oledcENPinSetting.setOutput}
    ${oledcENPinSetting.setOutputLevelLow}
    ${oledcRSTPinSetting.setOutput}
    ${oledcRSTPinSetting.setOutputLevelLow}
    ${DELAYFunctions.delayMs}(10);
    ${oledcRSTPinSetting.setOutputLevelHigh}
    ${DELAYFunctions.delayMs}(10);

    while (i < sizeof(init))
    {
        oledC_sendCommand(init[i], &init[i + 2U], init[i + 1U]);
        i = (uint8_t)(i + 2U + init[i + 1U]);
    }
    oledC_clearScreen(0x0000U);
    ${oledcENPinSetting.setOutputLevelHigh}   /* panel VCC on */
    ${DELAYFunctions.delayMs}(100);
    oledC_setSleep(false);
}
