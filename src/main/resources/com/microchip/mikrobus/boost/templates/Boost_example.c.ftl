/* Boost click example: initialize the click with the MCC default output voltage - boost_example.c */
#include "boost_example.h"
#include "boost.h"

uint16_t BOOST_Example(void)
{
    BOOST_Initialize();   /* BOOST_VOUT_INIT_MV */
    return BOOST_ReadVout_mV();
}
