/*
 * CAN SPI click example - canspi_example.h
 * Basic use of the CAN SPI click: sends a frame and echoes back every frame received.
 */
#ifndef CANSPI_EXAMPLE_H
#define CANSPI_EXAMPLE_H

void CANSPI_Example(void);

#endif /* CANSPI_EXAMPLE_H */
