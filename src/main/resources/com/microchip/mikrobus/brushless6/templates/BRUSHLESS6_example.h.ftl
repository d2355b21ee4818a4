/*
 * Brushless 6 click example - brushless6_example.h
 * Sets the motor speed to the value configured in MCC.
 */
#ifndef BRUSHLESS6_EXAMPLE_H
#define BRUSHLESS6_EXAMPLE_H

/* motor speed chosen in MCC, in percent of full speed */
#define BRUSHLESS6_EXAMPLE_SPEED  ${speedValue}

void BRUSHLESS6_Example(void);

#endif /* BRUSHLESS6_EXAMPLE_H */
