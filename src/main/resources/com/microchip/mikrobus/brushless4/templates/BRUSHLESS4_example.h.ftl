/*
 * Brushless 4 click example - brushless4_example.h
 * Sets the motor speed to the value configured in MCC.
 */
#ifndef BRUSHLESS4_EXAMPLE_H
#define BRUSHLESS4_EXAMPLE_H

/* motor speed chosen in MCC, in percent of full speed */
#define BRUSHLESS4_EXAMPLE_SPEED  ${speedValue}

void BRUSHLESS4_Example(void);

#endif /* BRUSHLESS4_EXAMPLE_H */
