/*
 * Diff Pressure click example - DiffPressure_example.h
 * Obtains a reading from the sensor and prints it (printf: load EUSART/UART in MCC).
 */
#ifndef DIFFPRESSURE_EXAMPLE_H
#define DIFFPRESSURE_EXAMPLE_H

void DiffPressure_Example(void);

#endif /* DIFFPRESSURE_EXAMPLE_H */
