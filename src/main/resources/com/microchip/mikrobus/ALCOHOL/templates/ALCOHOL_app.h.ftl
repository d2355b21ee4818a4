/* Alcohol click (MQ-3 alcohol gas sensor on AN) - alcohol.h */
#ifndef ALCOHOL_H
#define ALCOHOL_H

#include <stdbool.h>
#include <stdint.h>

#define ALCOHOL_DETECT_THRESHOLD   512U   /* raw level treated as "alcohol present" */

void ALCOHOL_Initialize(void);
uint16_t ALCOHOL_ReadRaw(void);
bool ALCOHOL_IsDetected(void);

#endif /* ALCOHOL_H */
