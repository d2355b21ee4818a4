/*
 * IrDA2 click - IrDA2_example.h
 */
#ifndef IRDA2_EXAMPLE_H
#define IRDA2_EXAMPLE_H

/* Call in the main loop: greets once over infrared, then echoes what it receives. */
void IrDA2_Example(void);

#endif /* IRDA2_EXAMPLE_H */
