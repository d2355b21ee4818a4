/*
 * Charger click driver - CHARGERDrivers/CHARGER_app.h
 * Single-cell Li-Ion/Li-Po charger board; the charge itself runs stand-alone,
 * the driver keeps whether the application uses the charger.
 */
#ifndef CHARGER_APP_H
#define CHARGER_APP_H

#include <stdbool.h>

/* "Enable CHARGER" setting of MCC */
#define CHARGER_ENABLED  ${(enableModule == "enabled")?then("1", "0")}

void CHARGER_Initialize(void);
void CHARGER_Enable(bool enable);
bool CHARGER_IsEnabled(void);

#endif /* CHARGER_APP_H */
