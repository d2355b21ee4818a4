/* RELAY click - Relay_example.h */
#ifndef RELAY_EXAMPLE_H
#define RELAY_EXAMPLE_H

#define RELAY_EXAMPLE_HOLD_MS  1000U

/* call from the main loop: one engage/disengage cycle of both relays */
void Relay_Example(void);

#endif /* RELAY_EXAMPLE_H */
