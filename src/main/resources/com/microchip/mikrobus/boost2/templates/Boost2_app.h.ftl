/* BOOST 2 click (TPS61230A fixed 5 V synchronous boost converter) - boost2.h */
#ifndef BOOST2_H
#define BOOST2_H

#include <stdbool.h>
#include "${pinManagerHeader}"

/* EN: high = converter on, low = shutdown with true load disconnect */
static inline void BOOST2_Enable(void)
{
    ${enPin.setOutput}
    ${enPin.setOutputLevelHigh}
}

static inline void BOOST2_Disable(void)
{
    ${enPin.setOutputLevelLow}
}

/* PG: open-drain power-good output, high once VOUT is in regulation */
static inline bool BOOST2_IsPowerGood(void)
{
    ${pgPin.setInput}
    return (${pgPin.getInputValue}) != 0;
}

#endif /* BOOST2_H */
