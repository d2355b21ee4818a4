/* Fan click example: half speed, then the speed read back - fan_example.c */
#include "fan_example.h"
#include "fan.h"

uint16_t FAN_Example(void)
{
    FAN_SetDrive(0x80);
    return FAN_ReadRpm();
}
