/* AC Current click example - ACcurrent_example.h */
#ifndef ACCURRENT_EXAMPLE_H
#define ACCURRENT_EXAMPLE_H

void ACcurrent_Example(void);

#endif /* ACCURRENT_EXAMPLE_H */
