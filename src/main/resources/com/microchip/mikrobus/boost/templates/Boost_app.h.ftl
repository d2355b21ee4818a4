/* Boost click (MIC2606 boost regulator, MCP4921 DAC, MCP3201 ADC) - boost.h */
#ifndef BOOST_H
#define BOOST_H

#include <stdint.h>

#define BOOST_VOUT_MIN_MV    15000U   /* DAC at full scale */
#define BOOST_VOUT_MAX_MV    32000U   /* DAC at zero */
#define BOOST_VOUT_INIT_MV   ((uint16_t)((${InitCVal}) * 1000.0))   /* set in MCC: ${InitCVal} V */

void BOOST_Initialize(void);
void BOOST_Enable(void);
void BOOST_Disable(void);
void BOOST_SetVout_mV(uint16_t millivolts);
uint16_t BOOST_ReadVout_mV(void);

#endif /* BOOST_H */
