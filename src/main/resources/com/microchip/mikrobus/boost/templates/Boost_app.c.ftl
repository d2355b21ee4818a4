/* Boost click driver - boost.c */
#include <stdbool.h>
#include "boost.h"
#include "${SPIFunctions.spiHeader}"
#include "${pinManagerHeader}"

#define BOOST_DAC_WRITE      0x3000U   /* MCP4921: VREF unbuffered, gain 1x, active */
#define BOOST_ADC_MV_PER_LSB 11U       /* 1:11 divider into a 4.096 V ADC */

/* SPI configuration "${spi_configuration}"; CS1 = DAC, CS2 = ADC */
static void BOOST_DacSelect(bool on)
{
    if (on)
    {
        ${cs1Pin.setOutputLevelLow}
    }
    else
    {
        ${cs1Pin.setOutputLevelHigh}
    }
}

static void BOOST_AdcSelect(bool on)
{
    if (on)
    {
        ${cs2Pin.setOutputLevelLow}
    }
    else
    {
        ${cs2Pin.setOutputLevelHigh}
    }
}

void BOOST_Initialize(void)
{
    ${enPin.setOutput}
    ${cs1Pin.setOutput}
    ${cs2Pin.setOutput}
    BOOST_DacSelect(false);
    BOOST_AdcSelect(false);
    BOOST_SetVout_mV(BOOST_VOUT_INIT_MV);
    BOOST_Enable();
}

void BOOST_Enable(void)
{
    ${enPin.setOutputLevelHigh}
}

void BOOST_Disable(void)
{
    ${enPin.setOutputLevelLow}
}

void BOOST_SetVout_mV(uint16_t millivolts)
{
    uint16_t code;

    if (millivolts < BOOST_VOUT_MIN_MV)
    {
        millivolts = BOOST_VOUT_MIN_MV;
    }
    if (millivolts > BOOST_VOUT_MAX_MV)
    {
        millivolts = BOOST_VOUT_MAX_MV;
    }
    /* a higher DAC voltage on FB lowers the output voltage */
    code = (uint16_t)(((uint32_t)(BOOST_VOUT_MAX_MV - millivolts) * 4095UL) / (BOOST_VOUT_MAX_MV - BOOST_VOUT_MIN_MV));
    code |= BOOST_DAC_WRITE;

    ${SPIFunctions.initHardware}();
    BOOST_DacSelect(true);
    ${SPIFunctions.exchangeByte}((uint8_t)(code >> 8));
    ${SPIFunctions.exchangeByte}((uint8_t)code);
    BOOST_DacSelect(false);
    ${SPIFunctions.spiClose}();
}

uint16_t BOOST_ReadVout_mV(void)
{
    uint8_t rx[2];
    uint16_t raw;

    ${SPIFunctions.initHardware}();
    BOOST_AdcSelect(true);
    ${SPIFunctions.readBlock}(rx, sizeof(rx));
    BOOST_AdcSelect(false);
    ${SPIFunctions.spiClose}();

    raw = (uint16_t)(((uint16_t)(rx[0] & 0x1F) << 7) | (rx[1] >> 1));
    return (uint16_t)(raw * BOOST_ADC_MV_PER_LSB);
}
