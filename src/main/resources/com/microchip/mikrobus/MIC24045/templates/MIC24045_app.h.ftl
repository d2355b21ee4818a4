/* MIC24045 click - MIC24045.h
 * MIC24045: I2C-programmable 5 A synchronous step-down regulator. */
#ifndef MIC24045_H
#define MIC24045_H

#include <stdbool.h>
#include <stdint.h>

#define MIC24045_I2C_ADDRESS    0x50    /* 7-bit address */

#define MIC24045_REG_STATUS     0x00
#define MIC24045_REG_SETTING1   0x01    /* current limit, switching frequency */
#define MIC24045_REG_SETTING2   0x02    /* soft start, margins */
#define MIC24045_REG_VOUT       0x03
#define MIC24045_REG_COMMAND    0x04

#define MIC24045_CMD_CLEAR_FLT  0x01    /* clear latched faults */

void    MIC24045_Initialize(void);
void    MIC24045_Enable(bool on);
bool    MIC24045_PowerGood(void);
uint8_t MIC24045_ReadStatus(void);
void    MIC24045_ClearFaults(void);
void    MIC24045_SetVoutCode(uint8_t code);
uint8_t MIC24045_ReadVoutCode(void);
uint8_t MIC24045_MillivoltsToCode(uint16_t mv);
void    MIC24045_SetVoutMillivolts(uint16_t mv);

#endif /* MIC24045_H */
