/*
 * RS485 click example: RS485_example.h
 */
#ifndef RS485_EXAMPLE_H
#define RS485_EXAMPLE_H

void RS485_example_Initialize(void);
void RS485_example(void);

#endif /* RS485_EXAMPLE_H */
