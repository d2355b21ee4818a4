/* RELAY click - Relay_app.h
 * Two G6D1AASI-5DC power relays: RL1 on the PWM pin, RL2 on the CS pin. */
#ifndef RELAY_APP_H
#define RELAY_APP_H

#include <stdbool.h>

typedef enum
{
    RELAY_1 = 1,
    RELAY_2 = 2
} relay_t;

void Relay_Initialize(void);
void Relay_Set(relay_t relay, bool engaged);
void Relay_Engage(relay_t relay);
void Relay_Disengage(relay_t relay);

#endif /* RELAY_APP_H */
