/* BOOST 2 click example: initialize the click - boost2_example.c */
#include "boost2_example.h"
#include "boost2.h"

bool BOOST2_Example(void)
{
    unsigned long polls;

    BOOST2_Enable();   /* soft-start limits the inrush current */
    for (polls = 0; polls < BOOST2_EXAMPLE_PG_TIMEOUT; polls++)
    {
        if (BOOST2_IsPowerGood())
        {
            return true;
        }
    }
    BOOST2_Disable();
    return false;
}
