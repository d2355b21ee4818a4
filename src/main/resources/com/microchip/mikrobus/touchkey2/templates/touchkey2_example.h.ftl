/*
 * TouchKey 2 click example - touchkey2_example.h
 * In the EUSART (Foundation Services) settings enable Continuous receive
 * and Redirect STDIO to UART.
 */
#ifndef TOUCHKEY2_EXAMPLE_H
#define TOUCHKEY2_EXAMPLE_H

#include "touchkey2_driver.h"

void TOUCHKEY2_Example(void);

#endif /* TOUCHKEY2_EXAMPLE_H */
